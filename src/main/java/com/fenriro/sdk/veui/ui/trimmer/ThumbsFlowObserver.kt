package com.fenriro.sdk.veui.ui.trimmer

import kotlinx.coroutines.flow.asStateFlow

// Collects the thumbs state flow until the coroutine is cancelled
internal suspend fun observeThumbs(model: VideoTrimmerViewModel, fragment: VideoTrimmerFragment) {
    // The current thumbs arrive first; a state flow never completes, so this ends only on
    // cancellation.
    model.thumbs.asStateFlow().collect(ThumbsCollector(fragment))
}
