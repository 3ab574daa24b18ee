package com.fenriro.sdk.veui.ui.trimmer

/**
 * Coroutine body launched when trimming: persists the volume changes,
 * then serializes the timed effects of [VideoTrimmerViewModel].
 */
internal class TrimVideoCoroutine(
    private val viewModel: VideoTrimmerViewModel
) {
    suspend fun run() {
        //Serialize state: it may be changed.
        viewModel.serializeVolumeChanges()
        // This runs only after persistVolumeChanges returns, in the same order as
        // TrimmerThreadLaunch.
        viewModel.serializeTransitions()
    }
}
