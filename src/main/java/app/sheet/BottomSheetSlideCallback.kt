/*
 * Gives an open BottomSheetCallback with empty state and slide handlers, so subclasses override
 * only the one they need.
 */
package app.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class BottomSheetSlideCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(sheet: View, newState: Int) {}
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
