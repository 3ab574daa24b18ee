/*
 * Records a view of the email verification screen in three places: an analytics screen_view event,
 * a screen-name tag and the activity log.
 */
package com.selrevel.refactor.welcome.emailverification

import android.os.Bundle
import com.uxcam.UXCam
import unnamed.ActivityLog
import unnamed.AnalyticsHelper

internal fun trackEmailVerificationScreen() {
    AnalyticsHelper.analytics().logEvent("screen_view", Bundle().apply { putString("screen_name", "email_verification_screen") })
    UXCam.tagScreenName("email_verification_screen")
    ActivityLog.record("Viewed: email_verification_screen")
}
