/*
 * Reports a view of the interests selection screen three ways: a Firebase screen_view event via
 * Analytics, a UXCam screen tag and an EventLog line.
 */
package com.selrevel.refactor.welcome.selectinterests

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.uxcam.UXCam
import unnamed.Analytics
import unnamed.EventLog

private fun trackInterestsScreenView() {
    Analytics.get().a(
        Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, "interests_selection_screen") },
        FirebaseAnalytics.Event.SCREEN_VIEW
    )
    UXCam.tagScreenName("interests_selection_screen")
    EventLog.log("Viewed: interests_selection_screen")
}
