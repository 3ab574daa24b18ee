/*
 * Stand-in for the video SDK's native licence utilities (com.fenriro.sdk.x_license_utils, vendor
 * code with a native library, not served): the states a licence check can end in.
 */
package com.fenriro.sdk.x_license_utils;

public enum LicenseStatus {
    VALID,
    EXPIRED,
    INVALID
}
