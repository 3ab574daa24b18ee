/*
 * Zooms the video timeline with a pinch. Each gesture factor is multiplied by baseScale, coerced
 * into TimelineContainerView.f0 and set on the video view's scale. When the gesture ends, the
 * result becomes the base for the next gesture. Thumbnail parameters are then rebuilt and passed
 * to the video view's callback through p.
 */
package app.editor.listeners.timeline

import app.view.gesture.ScaleDetector
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineAction
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView
import com.selrevel.R
import kotlin.math.abs

class TimelineScaleListener(private val container: TimelineContainerView) : ScaleDetector.ScaleListener {

    private var lastScale = 1f

    var baseScale = 1f
        private set

    var currentScale = 1F
        private set

    override fun onStart() {
        val videoTimeline =
            container.v(R.id.timelineVideoTimelineView) as TimelineVideoContainerView
        videoTimeline.k = true
        container.actionCallback?.t(TimelineAction.SCALE)
    }

    override fun onScale(scale: Float) {
        // Changes of 0.005 or less from the last applied factor are ignored. For example, with
        // baseScale 2, a factor of 1.5 sets currentScale to 3 before coercion.
        if (abs(scale - lastScale) > 0.005) {
            currentScale = (baseScale * scale).coerceIn(TimelineContainerView.f0)
            val videoTimeline =
                container.v(R.id.timelineVideoTimelineView) as TimelineVideoContainerView
            videoTimeline.scale = currentScale
            lastScale = scale
        }
    }

    override fun onScaleEnd() {
        // Committing the result here makes the next gesture multiply from the zoom the user left
        // off at.
        baseScale = currentScale
        val videoTimeline =
            container.v(R.id.timelineVideoTimelineView) as TimelineVideoContainerView
        videoTimeline.actionCallback?.run {
            val width = videoTimeline.n
            // The third argument is z divided by n as a Double, and the fourth is i divided by
            // j_2.
            val thumbParams = TimelineVideoContainerView.b(
                width,
                videoTimeline.m,
                videoTimeline.z.toDouble() / width,
                videoTimeline.i / videoTimeline.j_2
            )
            p(thumbParams)
        }
    }
}
