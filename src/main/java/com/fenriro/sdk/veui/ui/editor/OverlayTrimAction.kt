/*
 * Action that pauses playback and then reports the session to the fragment's actionCallback with
 * its video ranges, the camera-track music as TrackData and a muted flag.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.effects.MusicEffectType

internal class OverlayTrimAction(private val fragment: EditorFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val type = MusicEffectType.CAMERA_TRACK
        // Takes the first camera-track music effect, or null if there is none. Its end on the
        // source is start plus duration, so a 2000 ms start and a 5000 ms duration give 7000.
        val trackData = viewModel.currentEffects()
            .filterIsInstance<EditorMusicEffect>()
            .filter { it.type == type }
            .map { effect ->
                TrackData(
                    effect.uuid.uuid,
                    effect.sourceTitle,
                    effect.sourceUri,
                    effect.sourceArtist,
                    effect.startOnSourceMs,
                    effect.effectDurationMs + effect.startOnSourceMs
                )
            }
            .firstOrNull()
        // Playback stops before the callback.
        fragment.viewModel.pausePlayback()
        // Muted is reported only when the volume level is exactly 0f; with no callback set, only
        // the pause takes effect.
        fragment.actionCallback?.onSessionDataSaved(
            fragment.videoRanges,
            trackData,
            fragment.getVolumeLevel() == 0f
        )
    }
}
