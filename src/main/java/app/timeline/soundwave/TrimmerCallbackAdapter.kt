/*
 * Forwards each trimmer callback to trimmerContainer.b when that is non-null, and also manages the
 * position label. While a range changes, the label follows the handle picked by the trimmer's
 * mode. Two of the callbacks hide the label before forwarding.
 */
package app.timeline.soundwave

import android.util.Range
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenriro.android.sdk.ve.timeline.music.widget.MediaTrimmerContainerView
import com.fenriro.android.sdk.ve.timeline.music.widget.MediaTrimmerView
import com.selrevel.R
import r.k.l.m

internal class TrimmerCallbackAdapter(
    private val trimmerContainer: MediaTrimmerContainerView
) : MediaTrimmerView.a {

    override fun a(contentRange: Range<Float>, fromUser: Boolean) {

        // Mode 1 tracks the lower bound and mode 2 the upper one; any other mode leaves the label
        // where it is.
        val lastTrimmerRatio = when ((trimmerContainer.a(R.id.mediaTrimmerView) as MediaTrimmerView).mode) {
            1 -> contentRange.lower
            2 -> contentRange.upper
            else -> null
        }
        // Bounds are percentages of the content width. With width 800 and ratio 25 the area is
        // 200, and contentAreaStart 40 with no margin puts the indicator at 240. A label 60 wide
        // then gets x 210, centred on it.
        lastTrimmerRatio?.let { trimmerRatio ->
            val areaToDraw = (trimmerContainer.a(R.id.mediaTrimmerView) as MediaTrimmerView).contentAreaWidth * (trimmerRatio / 100)
            val indicatorPosition = areaToDraw + (trimmerContainer.a(R.id.mediaTrimmerView) as MediaTrimmerView).layoutParams.let { if (it is ViewGroup.MarginLayoutParams) m.c(it) else 0 } + (trimmerContainer.a(R.id.mediaTrimmerView) as MediaTrimmerView).contentAreaStart
            val textOffset = (trimmerContainer.a(R.id.audioTrimmerPositionTextView) as TextView).width / 2 // half of the indicator's width
            (trimmerContainer.a(R.id.audioTrimmerPositionTextView) as TextView).x = (indicatorPosition) - textOffset
        }
        trimmerContainer.b
            ?.a(contentRange, fromUser)
    }

    override fun b() {
        trimmerContainer.b
            ?.b()
    }

    override fun c() {
        (trimmerContainer.a(R.id.audioTrimmerPositionTextView) as TextView).visibility = View.GONE
        trimmerContainer.b
            ?.c()
    }

    override fun d() {
        trimmerContainer.b
            ?.d()
    }

    override fun e() {
        (trimmerContainer.a(R.id.audioTrimmerPositionTextView) as TextView).visibility = View.GONE
        trimmerContainer.b
            ?.e()
    }
}
