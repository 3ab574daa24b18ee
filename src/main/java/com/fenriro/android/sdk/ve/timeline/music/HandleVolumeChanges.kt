/*
 * Waits briefly, then restarts playback from the beginning.
 */
package com.fenriro.android.sdk.ve.timeline.music

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.handleVolumeChanges(viewModel: MusicEditorViewModel) {
    // Suspends 100 ms before any player call.
    delay(100L)
    viewModel.player?.setCurrentPosition(0)
    viewModel.setPlayState(true, true)
}
