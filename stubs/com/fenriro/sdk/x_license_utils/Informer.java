/*
 * Stand-in for the video SDK's native analytics informer (com.fenriro.sdk.x_license_utils, vendor
 * code with a native library, not served). Events went to the vendor's server; here they are only
 * logged.
 */
package com.fenriro.sdk.x_license_utils;

import android.util.Log;

public final class Informer {
    private Informer() {
    }

    public static final class CppProxy {
        private CppProxy() {
        }

        public static void sendEvent(LicenseManager licenseManager, String key, String value) {
            Log.i("Informer", "event " + key + " = " + value + (licenseManager == null ? " (no licence)" : ""));
        }
    }
}
