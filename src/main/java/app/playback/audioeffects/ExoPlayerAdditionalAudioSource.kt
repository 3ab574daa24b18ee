/*
 * Describes one extra audio track for the player as an EffectInfo2.
 */
package app.playback.audioeffects

import android.net.Uri
import android.os.ParcelUuid
import app.playback.audio.EffectInfo2
import gl.render.FadeEffect

data class ExoPlayerAdditionalAudioSource(
        override val uuid: ParcelUuid,
        override val sourceUri: Uri,
        override val startOnSourceMs: Long,
        override val effectDurationMs: Long,
        override val startOnTimelineMs: Long,
        override val volume: Float
) : EffectInfo2 {
    /**
     * The track plays at normal speed from its own URI with no fade, so these fields mirror the
     * constructor values.
     */
    override val normalSpeedEffectDurationMs: Long = effectDurationMs
    override val playUri: Uri = sourceUri
    override val fadeEffect: FadeEffect = FadeEffect.NONE
}
