/*
 * Marks the choose_username_screen view: it hands the Firebase provider's a a Bundle holding that
 * screen_name plus screen_view, tags UXCam and writes a debug line.
 */
package com.selrevel.refactor.welcome.usernameselection

import android.os.Bundle
import com.uxcam.UXCam
import unnamed.AnalyticsProvider
import unnamed.DebugLogger

internal fun trackUsernameSelectionScreenView() {
    AnalyticsProvider.firebase().a(
        Bundle().apply {
            putString("screen_name", "choose_username_screen")
        },
        "screen_view",
    )
    UXCam.tagScreenName("choose_username_screen")
    DebugLogger.log("Viewed: choose_username_screen")
}
