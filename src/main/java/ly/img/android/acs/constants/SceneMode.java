package ly.img.android.acs.constants;

import android.hardware.Camera;

/** The camera screen's scene mode (HDR or automatic), with its Camera.Parameters value. */
public enum SceneMode {
    AUTO(Camera.Parameters.SCENE_MODE_AUTO),
    HDR(Camera.Parameters.SCENE_MODE_HDR);

    public final String parameterValue;

    SceneMode(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    /** The mode for a Camera.Parameters scene value; AUTO for none or an unknown value. */
    public static SceneMode fromParameterValue(String value) {
        for (SceneMode mode : values()) {
            if (mode.parameterValue.equals(value)) {
                return mode;
            }
        }
        return AUTO;
    }
}
