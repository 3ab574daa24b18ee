/*
 * Acts as the encoder factory for export audio. Each call mixes the music effects with the video's
 * own audio tracks and moves each video track's timeline start through the speed effects. It then
 * derives tempo and fade effects and returns an ExportAudioThread that is already started as the
 * encoder.
 */
package app.export.encoder

import android.content.Context
import app.audio.encode.Encoder
import app.audio.encode.EncoderFactory
import app.playback.audio.EffectInfo2
import app.timeline.SpeedTimedEffect
import app.ve.timeline.interpolateSpeedTimeUs
import com.fenriro.sdk.export.internal.ExportAudioThread
import app.media.decode.buildFadeEffects
import app.media.decode.buildTempoEffects

internal class ExportAudioProcessor(
    private val context: Context,
    private val audioEffects: List<EffectInfo2>,
    private val videoAudios: List<ExportAudioSource>,
    private val speedEffects: Iterable<SpeedTimedEffect>,
) : EncoderFactory {

    override fun createEncoder(encoder: Encoder.EncoderOptions, listener: Encoder.EncoderListener): Encoder {
        // This local list, music effects followed by video audio tracks, shadows the field and is
        // the list the audio thread mixes.
        val audioEffects = audioEffects + videoAudios
        val newVideoAudios = videoAudios.map { audioTrack ->
            val updatedOn = interpolateSpeedTimeUs(speedEffects, audioTrack.startOnTimelineMs)
            ExportAudioSource(
                audioTrack.uuid,
                audioTrack.sourceUri,
                audioTrack.startOnSourceMs,
                audioTrack.effectDurationMs,
                updatedOn,
                audioTrack.normalSpeedEffectDurationMs,
                audioTrack.volume,
                audioTrack.fadeEffect
            )
        }
        val tempoEffects = buildTempoEffects(newVideoAudios, speedEffects)
        // The fade effects come from the field, which holds only the music effects and not the
        // video audio tracks.
        val fadeEffects = buildFadeEffects(this.audioEffects)
        val effects = tempoEffects + fadeEffects
        return ExportAudioThread(context, audioEffects, encoder, listener, effects).also { it.start() }
    }
}
