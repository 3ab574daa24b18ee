package com.fenriro.sdk.veui.ui.trimmer

import kotlinx.coroutines.delay

/**
 * Waits 100 ms, rewinds the player to the start, then starts playback again.
 */
internal class HandleVolumeChangesCoroutine(
    private val viewModel: VideoTrimmerViewModel
) {
    suspend fun run() {
        delay(100)
        // With a null player the rewind is skipped, but startPlayback still runs.
        viewModel.player?.setCurrentPosition(0)
        viewModel.startPlayback()
    }
}
