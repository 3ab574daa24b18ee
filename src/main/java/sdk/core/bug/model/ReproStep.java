package sdk.core.bug.model;

import android.graphics.Bitmap;

import java.util.Objects;

/**
 * One reproduction step of a bug report: its number, what happened, and the screenshot taken with
 * it (file name, path and the decoded image).
 */
public class ReproStep {
    public final int number;
    public final String description;
    public final String screenshotName;
    public final String screenshotPath;
    public final Bitmap screenshot;

    public ReproStep(int number, String description, String screenshotName, String screenshotPath, Bitmap screenshot) {
        this.number = number;
        this.description = description;
        this.screenshotName = screenshotName;
        this.screenshotPath = screenshotPath;
        this.screenshot = screenshot;
    }

    /** Steps are equal when number, description and screenshot file match. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ReproStep)) {
            return false;
        }
        ReproStep step = (ReproStep) other;
        return number == step.number && Objects.equals(description, step.description)
                && Objects.equals(screenshotName, step.screenshotName)
                && Objects.equals(screenshotPath, step.screenshotPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(number, description, screenshotName, screenshotPath);
    }
}
