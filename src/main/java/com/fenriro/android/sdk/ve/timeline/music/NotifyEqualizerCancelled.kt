/*
 * Tells effect observers that the equalizer was cancelled, on the main thread.
 */
package com.fenriro.android.sdk.ve.timeline.music

import app.effect.equalizer.EffectErrorState
import app.ui.ext.ConsumableEvent

internal fun MusicEditorViewModel.notifyEqualizerCancelled() {
    selectedEffectEvent.value = ConsumableEvent(EffectErrorState.Cancelled)
}
