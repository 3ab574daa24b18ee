package app.sdk.core.capture;

import app.core.settings.ConfigurationHolder;

/**
 * Whether screen capture (and with it the gesture invocations that capture) is switched off.
 */
public final class CaptureSettings {

    /** The capture mode that turns capturing off; the default mode (0) captures. */
    public static final int CAPTURE_MODE_DISABLED = 2;

    private CaptureSettings() {
    }

    public static boolean isDisabled() {
        return ConfigurationHolder.getInstance().captureMode == CAPTURE_MODE_DISABLED;
    }
}
