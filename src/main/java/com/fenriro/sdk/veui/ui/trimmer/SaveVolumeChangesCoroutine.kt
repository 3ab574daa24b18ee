package com.fenriro.sdk.veui.ui.trimmer

/**
 * Coroutine body that persists the pending volume changes of [VideoTrimmerViewModel].
 */
internal class SaveVolumeChangesCoroutine(
    private val viewModel: VideoTrimmerViewModel
) {
    suspend fun run() {
        // This only persists the volume; timed effects are not serialized here.
        viewModel.serializeVolumeChanges()
    }
}
