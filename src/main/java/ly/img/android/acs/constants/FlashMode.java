package ly.img.android.acs.constants;

import android.hardware.Camera;

/** The camera screen's flash setting, with its Camera.Parameters value. */
public enum FlashMode {
    ON(Camera.Parameters.FLASH_MODE_ON),
    OFF(Camera.Parameters.FLASH_MODE_OFF),
    AUTO(Camera.Parameters.FLASH_MODE_AUTO);

    public final String parameterValue;

    FlashMode(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    /** The mode for a Camera.Parameters flash value; OFF for none or an unknown value. */
    public static FlashMode fromParameterValue(String value) {
        for (FlashMode mode : values()) {
            if (mode.parameterValue.equals(value)) {
                return mode;
            }
        }
        return OFF;
    }
}
