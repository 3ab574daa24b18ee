/*
 * Implements TimelineVideoContainerView.a for a TimelineContainerView. Most calls forward to
 * container.actionCallback and use 0, an empty string or 1.25f when it is null. a and
 * startPosition expose the container's D and F. b restarts container.y from D. f applies a new
 * scale value to the container and to the effects timeline's timeMsPerPixel, and moves D in
 * proportion while carrying the leftover fraction between calls.
 */
package app.editor.listeners.timeline

import app.effects.transition.TransitionData
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineAction
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineEffectsContainerView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView
import com.selrevel.R

class VideoTimelineDelegate(
    private val container: TimelineContainerView
) : TimelineVideoContainerView.a {
    override fun b(offset: Int) {
        with(container) {
            y.forceFinished(true)
            y.startScroll(D, 0, offset, 0)
            z = false
            invalidate()
        }
    }

    override fun c(): Long {
        return container.actionCallback?.c() ?: 0
    }

    override fun d(range: VideoRecordRange?) {
        container.actionCallback?.d(range)
    }

    override fun e(range: VideoRecordRange) {
        container.actionCallback?.e(range)
    }

    /**
     * Holds the fractional part that toInt drops in f, so repeated small scale steps add up
     * instead of being lost.
     */
    private var scrollRemainder: Double = 0.0

    override fun f(scale: Double) {
        with(container) {
            // Scales the scroll offset with the new time per pixel, carrying the fractional part over
            val deltaX = if (TimelineContainerView.x(this) == 0.0) {
                0
            } else {
                // If x(this) is 10, scale is 12 and D is 107, value is 21.4, so D grows by 21 and
                // 0.4 is kept. toInt truncates toward zero, so -21.4 leaves a remainder of -0.4.
                val value = scrollRemainder + (D * ((scale / TimelineContainerView.x(this)) - 1))
                val intDelta = value.toInt()
                scrollRemainder = value - intDelta
                intDelta
            }
            TimelineContainerView.y(this, scale)
            val effectTimeline =
                v(R.id.timelineEffectContainerView) as TimelineEffectsContainerView
            effectTimeline.timeMsPerPixel = scale
            D += deltaX
            invalidate()
        }
    }

    override fun g(range: VideoRecordRange) {
        container.actionCallback?.g(range)
    }

    override val aspectRatio: Float
        get() = container.actionCallback?.aspectRatio ?: 1.25f

    override fun h(transitionData: TransitionData) {
        // h forwards to the callback's v, not to a method named h.
        container.actionCallback?.v(transitionData)
    }

    override fun j() {
        container.actionCallback?.t(TimelineAction.VIDEO_DRAG)
    }

    override fun m(time: Long): String {
        return container.actionCallback?.m(time) ?: ""
    }

    override fun p(thumbParams: TimelineVideoContainerView.b) {
        container.actionCallback?.p(thumbParams)
    }

    override fun a(): Int {
        return container.D
    }

    override val startPosition: Int
        get() = container.F
}
