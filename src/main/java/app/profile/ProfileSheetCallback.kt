/*
 * Copies the sheet's collapsed or expanded state into the view model's flag. Dragging, settling
 * and other states leave the flag as it is, and slide progress is ignored.
 */
package app.profile

import android.view.View
import com.selrevel.refactor.profile.ProfileFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ProfileSheetCallback(
    private val fragment: ProfileFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.profileViewModel.isBottomSheetExpanded.value = false
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.profileViewModel.isBottomSheetExpanded.value = true
            }
        }
    }
}
