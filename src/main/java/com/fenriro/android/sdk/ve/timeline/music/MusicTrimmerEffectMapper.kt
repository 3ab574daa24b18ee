/*
 * Mirrors the trimmer-related fields of an editor music effect into shared live data.
 */
package com.fenriro.android.sdk.ve.timeline.music

import androidx.lifecycle.MediatorLiveData
import app.music.editor.effect.MusicTrimmerData
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect

class MusicTrimmerEffectMapper(
    private val liveData: MediatorLiveData<MusicTrimmerData>
) : ((EditorMusicEffect?) -> Unit) {
    override fun invoke(editorMusicEffect: EditorMusicEffect?) {
        // A null effect leaves the live data unchanged; setting value must happen on the main
        // thread.
        editorMusicEffect?.let { effect ->
            liveData.value = MusicTrimmerData(
                fadeEffect = effect.fadeEffect,
                playbackDuration = effect.effectDurationMs,
                volume = effect.volume
            )
        }
    }
}
