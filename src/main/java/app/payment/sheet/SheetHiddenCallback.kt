/*
 * Cancels the bottom sheet dialog once its sheet reaches state 5, which is
 * BottomSheetBehavior.STATE_HIDDEN, and ignores all other states.
 */
package app.payment.sheet

import android.view.View
import app.sheet.BottomSheetSlideCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

class SheetHiddenCallback(private val dialog: BottomSheetDialog) :
    BottomSheetSlideCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == 5) dialog.cancel()
    }
}
