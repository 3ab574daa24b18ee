/*
 * Gives the strip the timeline callback's aspect ratio, or 1.25 when there is no callback.
 */
package app.editor.listeners.timeline

import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView

class TimelineAspectProvider(
        private val timelineView: TimelineVideoContainerView,
) : ThumbnailStripView.AspectRatioProvider {
    override fun getAspectRatio() = timelineView.actionCallback?.aspectRatio ?: 1.25f
}
