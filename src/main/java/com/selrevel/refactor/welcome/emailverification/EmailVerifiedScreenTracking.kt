/*
 * Records a view of the email verified screen in three places: an analytics screen_view event, a
 * screen-name tag and the activity log.
 */
package com.selrevel.refactor.welcome.emailverification

import android.os.Bundle
import com.uxcam.UXCam
import unnamed.ActivityLog
import unnamed.AnalyticsHelper

internal fun trackEmailVerifiedScreen() {
    AnalyticsHelper.analytics().logEvent("screen_view", Bundle().apply { putString("screen_name", "email_verified_screen") })
    UXCam.tagScreenName("email_verified_screen")
    ActivityLog.record("Viewed: email_verified_screen")
}
