/*
 * Supplies TimelineSingleView.a with the container's D from a() and with
 * TimelineContainerView.w(container) from m(), holding no state of its own.
 */
package app.editor.listeners.timeline

import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineSingleView

class SingleTimelineDelegate(private val container: TimelineContainerView) :
    TimelineSingleView.a {

    override fun a(): Int {
        return container.D
    }

    override fun m(): Int {
        return TimelineContainerView.w(container)
    }

}
