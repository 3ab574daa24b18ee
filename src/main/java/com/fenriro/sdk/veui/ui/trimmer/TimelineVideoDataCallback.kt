package com.fenriro.sdk.veui.ui.trimmer

import androidx.lifecycle.MediatorLiveData

/**
 * Applies a new timeline snapshot to the view-model and then publishes it to [liveData].
 */
internal class TimelineVideoDataCallback(
    private val liveData: MediatorLiveData<VideoTrimmerViewModel.VideoData>,
    private val viewModel: VideoTrimmerViewModel
) : (VideoTrimmerViewModel.VideoData) -> Unit {
    override fun invoke(data: VideoTrimmerViewModel.VideoData) {
        // The view-model is updated first, so liveData observers see it already matching data.
        viewModel.applyTimelineData(data)
        liveData.value = data
    }
}
