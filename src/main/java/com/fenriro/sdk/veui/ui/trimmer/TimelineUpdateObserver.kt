package com.fenriro.sdk.veui.ui.trimmer

/**
 * Updates the timeline with the current ranges and transitions.
 */
internal class TimelineUpdateObserver(private val fragment: VideoTrimmerFragment) : (VideoTrimmerViewModel.VideoData) -> Unit {

    override fun invoke(data: VideoTrimmerViewModel.VideoData) {
        // Ranges and transitions go in one call, so the timeline receives them as a pair.
        fragment.binding.timelineContainer.setRangesAndTransitions(data.ranges, data.transitions)
    }
}
