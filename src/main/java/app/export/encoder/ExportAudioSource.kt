/*
 * Describes one video audio track for export: where it starts in its source and on the timeline,
 * its durations, volume and fade.
 */
package app.export.encoder

import android.net.Uri
import android.os.ParcelUuid
import app.playback.audio.EffectInfo2
import gl.render.FadeEffect

data class ExportAudioSource(
    override val uuid: ParcelUuid,
    override val sourceUri: Uri,
    override val startOnSourceMs: Long,
    override val effectDurationMs: Long,
    override val startOnTimelineMs: Long,
    override val normalSpeedEffectDurationMs: Long,
    override val volume: Float,
    override val fadeEffect: FadeEffect,
) : EffectInfo2 {

    /**
     * Playback reads straight from the source URI.
     */
    override val playUri: Uri
        get() = sourceUri
}
