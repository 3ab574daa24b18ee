/*
 * Ties the bottom sheet's position to the detail activity's description flag and overlay alpha.
 */
package app.plus.detail.listeners

import android.view.View
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class SheetStateListener(private val activity: GalreBexDetailActivity) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // postValue can be called from any thread. Dragging, settling and hidden states leave
            // the flag unchanged.
            BottomSheetBehavior.STATE_COLLAPSED ->
                activity.viewModel.showDescription.postValue(false)
            BottomSheetBehavior.STATE_EXPANDED ->
                activity.viewModel.showDescription.postValue(true)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // React to dragging events
        if (slideOffset == 0f)
            activity.setOverlayAlpha(0.5f)
        else if (slideOffset == 1f)
            activity.setOverlayAlpha(0f)
    }

}
