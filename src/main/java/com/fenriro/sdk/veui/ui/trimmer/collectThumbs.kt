package com.fenriro.sdk.veui.ui.trimmer


// A shared flow never completes, so this suspends until the calling coroutine is cancelled.
suspend fun collectThumbs(
    viewModel: VideoTrimmerViewModel,
    fragment: VideoTrimmerFragment
) {
    // The flow replays the latest map first.
    viewModel.thumbsByUuid
        
        .collect(
            ThumbsCollector(
                fragment = fragment
            )
        )
}
