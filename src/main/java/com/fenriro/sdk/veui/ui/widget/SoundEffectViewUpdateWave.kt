/*
 * Recomputes the view's amplitudes for its trim window, then redraws it on the main thread.
 */
package com.fenriro.sdk.veui.ui.widget

import com.fenriro.sdk.core.domain.SoundRawData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun updateWave(view: SoundEffectView, soundData: SoundRawData, amplitude: Float) {

    view.amplitudes = soundData.amplitudes(
        amplitude,
        view.totalDurationMs,
        view.trimStartMs,
        view.trimEndMs
    )

    // Immediate skips redispatching when the caller is already on Main.
    withContext(Dispatchers.Main.immediate) {
        view.invalidate()
    }
}
