/*
 * Loads wave data for the effects that lack it, one at a time, and adds each result to the editor.
 */
package com.fenriro.android.sdk.ve.timeline.music

import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.setMusicEffects(
    effects: List<EditorMusicEffect>,
    viewModel: MusicEditorViewModel
) {
    // Only effects without wave data are loaded and re-added
    effects.filter { it.waveData == null }
        .forEach { effect ->
            val effectWithData = MusicEditorViewModel.getMusicEffectWithWaveData(viewModel, effect)

            val mainDispatcher = app.media.Dispatchers.mainDispatcher()
            withContext(mainDispatcher) {
                viewModel.addEffectIfAllowed(effectWithData)
            }
        }
}
