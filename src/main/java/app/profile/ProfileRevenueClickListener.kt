/*
 * Clears the revenue badge in the landing activity, in the toolbar dot and on the cached profile,
 * then opens the revenue screen with fromProfile set to true.
 */
package app.profile

import app.anim.hide
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.selrevel.R
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.refactor.profile.ProfileFragment
import com.selrevel.ui.landing.view.LandingContainer

class ProfileRevenueClickListener(
    private val fragment: ProfileFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The activity is told only when it is a LandingContainer.
        if (fragment.activity is LandingContainer) {
            (fragment.activity as LandingContainer).applyRevenueState(false)
        }
        fragment.binding.profileToolbar.walletNotificationDot.hide()
        // The badge has been seen, so clear it on the cached profile
        val profile = fragment.profileViewModel.profileResources.value?.data as ProfileResponse.Success?
        profile?.included?.revenueBadge?.userRevenueBadge = false
        val args = bundleOf("fromProfile" to true)
        // Navigation is skipped when the fragment has no view, because requireView would throw.
        if (fragment.view != null) {
            val navController = fragment.requireView().findNavController()
            navController.navigate(
                R.id.action_global_revenueFragment,
                args
            )
        }
    }
}
