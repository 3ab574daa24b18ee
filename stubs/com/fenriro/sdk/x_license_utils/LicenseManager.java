/*
 * Stand-in for the video SDK's native licence checker (com.fenriro.sdk.x_license_utils, vendor
 * code with a native library, not served). The vendor verifies the licence token with its own key
 * and server, neither of which is available here, so every licence is refused: the check stays in
 * force and nothing is unlocked.
 */
package com.fenriro.sdk.x_license_utils;

public class LicenseManager {
    /** The verifier can't confirm any licence here, so the answer is always a refusal. */
    public LicenseStatus isExpired() {
        return LicenseStatus.INVALID;
    }
}
