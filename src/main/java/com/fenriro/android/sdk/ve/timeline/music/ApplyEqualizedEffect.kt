/*
 * Adds a copy of the effect that plays from the given file and carries the given equalizer
 * settings, passing it through addEffectIfAllowed; null settings leave the copy without an
 * equalizer.
 */
package com.fenriro.android.sdk.ve.timeline.music

import androidx.core.net.toUri
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import gl.render.FilterGraphProvider
import java.io.File

internal fun MusicEditorViewModel.applyEqualizedEffect(
    effect: EditorMusicEffect,
    file: File,
    settings: FilterGraphProvider?
) {
    addEffectIfAllowed(effect.copy(
        playUri = file.toUri(),
        equalizerEffect = settings
    )
    )
}
