/*
 * Maps the bottom sheet's settled states onto the view model's searchActive flag: expanded turns
 * search on and collapsed turns it off.
 */
package app.revenue.ui

import android.view.View
import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RevenueSheetCallback(private val activity: RevenueDetailsActivity) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Other states, such as dragging, settling, half-expanded or hidden, leave the flag as it
        // was.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                activity.viewModel.searchActive.value = true
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                activity.viewModel.searchActive.value = false
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
