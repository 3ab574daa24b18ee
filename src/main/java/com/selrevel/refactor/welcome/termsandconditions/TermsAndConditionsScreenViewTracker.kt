/*
 * Marks the accept_terms_screen view: it hands the Firebase provider's a a Bundle holding that
 * screen_name plus screen_view, tags UXCam and writes a debug line.
 */
package com.selrevel.refactor.welcome.termsandconditions

import android.os.Bundle
import com.uxcam.UXCam
import unnamed.AnalyticsProvider
import unnamed.DebugLogger

internal fun trackTermsAndConditionsScreenView() {
    AnalyticsProvider.firebase().a(
        Bundle().apply {
            putString("screen_name", "accept_terms_screen")
        },
        "screen_view",
    )
    UXCam.tagScreenName("accept_terms_screen")
    DebugLogger.log("Viewed: accept_terms_screen")
}
