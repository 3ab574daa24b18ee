/*
 * Records one screen view for the age-invalid screen in three places: a Firebase screen-view event
 * carrying the screen name, a UXCam screen tag, and a log line.
 */
package com.selrevel.refactor.welcome.ageverification

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.uxcam.UXCam
import unnamed.AnalyticsProvider
import unnamed.Logger

private fun trackAgeInvalidScreenView() {
    val firebaseAnalytics = AnalyticsProvider.firebaseAnalytics()
    val params = Bundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, "age_invalid_screen")
    }
    firebaseAnalytics.a(params, FirebaseAnalytics.Event.SCREEN_VIEW)
    UXCam.tagScreenName("age_invalid_screen")
    Logger.log("Viewed: " + "age_invalid_screen")
}
