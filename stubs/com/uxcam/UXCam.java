// Stand-in for the UXCam SDK (com.uxcam, not served by the registry): there is no session
// recording here, so events only go to the log.
package com.uxcam;

import android.util.Log;
import java.util.Map;

public final class UXCam {
    private UXCam() {
    }

    public static void logEvent(String eventName, Map<String, Object> properties) {
        Log.d("UXCam", eventName + " " + properties);
    }

    public static void tagScreenName(String screenName) {
        Log.d("UXCam", "screen " + screenName);
    }
}
