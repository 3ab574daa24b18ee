/*
 * Writes a capture mode into the shared ConfigurationHolder, then refreshes the floating button
 * configuration holder.
 */
package app.core;

import app.core.events.FloatingButtonConfigHolder;
import app.core.safe.ThrowingTask;
import app.core.settings.ConfigurationHolder;
import app.core.settings.SettingsManager;

/**
 * Sets the screen capture mode.
 *
 */
public class SetCaptureModeTask implements ThrowingTask {
    public final int captureMode;

    public SetCaptureModeTask(int captureMode) {
        this.captureMode = captureMode;
    }

    @Override
    public void run() {
        SettingsManager.getInstance();
        ConfigurationHolder.getInstance().captureMode = captureMode;
        // Called after the mode is stored, so anything refresh reads from the configuration
        // already sees the new mode.
        FloatingButtonConfigHolder.getInstance().refresh();
    }
}
