package com.fenriro.sdk.veui.ui.trimmer

/**
 * Coroutine body launched from the trimmer thread: persists the volume changes,
 * then serializes the timed effects of [VideoTrimmerViewModel].
 */
internal class TrimmerThreadLaunch(
    private val viewModel: VideoTrimmerViewModel
) {
    suspend fun run() {
        // The volume changes are fully persisted before the timed effects are serialized.
        viewModel.serializeVolumeChanges()
        viewModel.serializeTransitions()
    }
}
