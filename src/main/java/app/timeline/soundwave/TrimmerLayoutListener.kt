/*
 * Once the container has been laid out, applies the minimum range ratio and the initial trim
 * positions to the media trimmer, then sets isLayoutPending.
 */
package app.timeline.soundwave

import android.util.Range
import android.view.View
import com.fenriro.android.sdk.ve.timeline.music.widget.MediaTrimmerContainerView
import com.fenriro.android.sdk.ve.timeline.music.widget.MediaTrimmerView
import com.selrevel.R

internal class TrimmerLayoutListener(
    private val trimmerContainer: MediaTrimmerContainerView,
    private val minRangeRatio: Float,
    private val trimPositionsRange: Range<Float>

) : View.OnLayoutChangeListener {


    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Detaching first makes this run only on the first layout change, so later layouts don't
        // reapply the initial trim range.
        view.removeOnLayoutChangeListener(this)
        (trimmerContainer.findCachedView(R.id.mediaTrimmerView) as MediaTrimmerView)
            .setMinRangeRatio(minRangeRatio)
        (trimmerContainer.findCachedView(R.id.mediaTrimmerView) as MediaTrimmerView)
            .setTrimPositionsRatio(trimPositionsRange)
        // marks the trimmer as set up after the first layout
        trimmerContainer.isLayoutPending = true

    }
}
