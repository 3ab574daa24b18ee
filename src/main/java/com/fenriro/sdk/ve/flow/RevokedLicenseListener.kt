package com.fenriro.sdk.ve.flow

import android.view.View

/**
 * Click-style callback that ignores the view it gets and finishes the activity.
 */
internal class RevokedLicenseListener(
    private val activity: VideoCreationActivity
) : (View) -> Unit {
    override fun invoke(p1: View) = activity.finish()
}
