package com.fenriro.sdk.veui.ui.editor.v2

import unnamed.LogForwarder
import unnamed.TimelineEffect

/**
 * Recomputes the timeline manager's timeline count from the given effects, then stores, logs and
 * returns it.
 */
private class TimelineCountUpdater(private val viewModel: VideoEditorV2ViewModel) :
    Function1<List<TimelineEffect>, Int> {

    override fun invoke(effects: List<TimelineEffect>): Int {
        return with(viewModel) {
            timelineManager.timelineCount =
                effects.maxOfOrNull { it.timelineIndex + 1 } ?: 2
            val message = "invalidateTimelineCount = ${timelineManager.timelineCount}"
            LogForwarder.logger?.log("TimelineManager", message)
            timelineManager.timelineCount
        }
    }
}
