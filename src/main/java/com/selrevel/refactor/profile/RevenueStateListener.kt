/*
 * Passes a revenue on/off flag to the profile screen and its host activity while the fragment is
 * added.
 */
package com.selrevel.refactor.profile

import app.profile.ViewVisibilityRunnable
import com.selrevel.ui.landing.view.LandingContainer

class RevenueStateListener(
    private val profileFragment: ProfileFragment
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        // When the fragment is not added the flag is dropped, because requireActivity would fail.
        if (profileFragment.isAdded) {
            // View visibility changes are posted to the UI thread.
            profileFragment.requireActivity().runOnUiThread(
                ViewVisibilityRunnable(profileFragment, flag)
            )
            val activity = profileFragment.activity
            if (activity is LandingContainer) {
                // This call runs on the caller's thread, not through runOnUiThread.
                activity.applyRevenueState(flag)
            }
        }
    }
}
