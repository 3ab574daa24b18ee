/*
 * Smooth scroller for the captions list. It snaps the target row to the top, cuts each scroll
 * short by the sheet's vertical padding, and moves at 150 ms per inch of travel.
 */
package app.timeline.captions

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet

class CaptionsSmoothScroller(
    private val sheet: CaptionsBottomSheet,
    context: Context,
) : LinearSmoothScroller(context) {

    // Offsets the scroll distance by the sheet's lazily computed padding
    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        // With padding 40, a delta of 300 becomes 260 and -300 becomes -260, so the row stops
        // padding short of the edge; a zero delta takes the else branch and moves by 40.
        return super.calculateDyToMakeVisible(view, snapPreference).let { delta ->
            if (delta > 0) {
                delta - sheet.previewPaddingVertical
            } else {
                delta + sheet.previewPaddingVertical
            }
        }.toInt()
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        150f / displayMetrics.densityDpi

    override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
}
