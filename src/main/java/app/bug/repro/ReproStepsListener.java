/*
 * Screen contract for the repro steps list: loading, empty and list states, plus the preview and
 * delete actions raised by row holders.
 */
package app.bug.repro;

import java.util.ArrayList;

import sdk.core.bug.model.ReproStep;
import app.bug.preview.ScreenshotPreviewData;
import app.ui.presenter.Screen;

public interface ReproStepsListener extends Screen {
    void hideLoading();

    void onStepDeleted(int i, ReproStep reproStep);

    void openStepPreview(ScreenshotPreviewData screenshotPreviewData);

    void showEmptyState();

    void showSteps(ArrayList<ReproStep> arrayList);
}
