package com.fenriro.sdk.veui.ui.trimmer

import androidx.lifecycle.MediatorLiveData
import app.media.util.CheckableData
import com.fenriro.sdk.ve.domain.VideoRecordRange

/**
 * Maps the ranges of a [VideoTrimmerViewModel.VideoData] to checkable thumbnails,
 * checking the one at [VideoTrimmerViewModel.selectedIndex].
 */
internal class CheckableVideoThumbsCallback(
    private val thumbs: MediatorLiveData<List<CheckableData<VideoRecordRange>>>,
    private val viewModel: VideoTrimmerViewModel
) : (VideoTrimmerViewModel.VideoData) -> Unit {
    override fun invoke(data: VideoTrimmerViewModel.VideoData) {
        // If selectedIndex is outside the ranges, no thumb is checked. Empty ranges publish an
        // empty list.
        thumbs.value = data.ranges.mapIndexed { index, range ->
            CheckableData(range, index == viewModel.selectedIndex)
        }
    }
}
