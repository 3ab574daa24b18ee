/*
 * One-shot layout listener: once the timeline has been laid out, it moves the timeline's pointer
 * to its right edge and dispatches the requested duration.
 */
package app.camera.listeners.overlay

import android.view.View
import com.fenriro.sdk.cameraui.ui.widget.VideoDurationTimeline

internal class DurationTimelineLayoutListener(
    private val timeline: VideoDurationTimeline
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this run only once, after the timeline's width is known.
        view.removeOnLayoutChangeListener(this)
        with(timeline) {
            pointerX = width.toFloat()
            dispatchRequestedDuration()
        }
    }
}
