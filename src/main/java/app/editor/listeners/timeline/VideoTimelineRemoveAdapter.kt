/*
 * On a tap, calls the video container's actionCallback d with null; nothing happens while
 * actionCallback is null.
 */
package app.editor.listeners.timeline

import app.view.gesture.TapDetector
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView

class VideoTimelineRemoveAdapter(
    private val contrainer: TimelineVideoContainerView
) : TapDetector.TapListener {
    override fun onTap() {
        contrainer.actionCallback?.d(null)
    }
}
