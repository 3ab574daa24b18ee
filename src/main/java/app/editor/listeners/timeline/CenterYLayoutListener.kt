/*
 * After the next layout, moves the target view so it sits centred on the timeline's video band,
 * then unregisters itself so this runs once.
 */
package app.editor.listeners.timeline

import android.view.View
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView

class CenterYLayoutListener(
        private val targetView: TimelinePointersView,
        private val timelineView: TimelineVideoContainerView
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view.removeOnLayoutChangeListener(this)
        // Example: a timeline 120 px tall with videoHeight 80 puts the target at y = 20.
        targetView.y = (timelineView.height - timelineView.videoHeight) / 2f
    }
}
