package com.fenriro.sdk.veui.ui.trimmer


// Collects the trimmed clip's thumbs flow until the coroutine is cancelled
internal suspend fun observeThumbs(model: VideoTrimmerViewModel, fragment: VideoTrimmerFragment) {
    // The latest thumbs arrive first; a shared flow never completes, so this ends only on
    // cancellation.
    model.thumbsList.collect(TrimmerThumbsCollector(fragment))
}
