package com.fenriro.sdk.veui.ui.trimmer

import kotlinx.coroutines.flow.asStateFlow

// A state flow never completes, so this suspends until the calling coroutine is cancelled.
suspend fun collectThumbs(
    viewModel: VideoTrimmerViewModel,
    fragment: VideoTrimmerFragment
) {
    // As a state flow, this delivers only the latest map and skips an emission equal to the
    // previous one.
    viewModel.thumbsFlow
            .asStateFlow()
        
        .collect(
            ThumbsCollector(
                fragment = fragment
            )
        )
}
