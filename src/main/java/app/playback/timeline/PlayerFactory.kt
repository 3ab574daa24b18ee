/*
 * Supplies playback controllers: each getPlayer call builds a new PlayerWrapper around the shared
 * VideoDecoderFactory object and a new audio output factory chosen by the configured output type.
 */
package app.playback.timeline

import android.content.Context
import app.playback.PlaybackController
import app.playback.PlaybackProvider
import app.playback.timeline.audio.AudioTrackOutputFactory
import app.playback.timeline.audio.OboeOutputFactory
import com.fenriro.sdk.playback.internal.avplayer.audio.AVPlayerAudioOutputType

class PlayerFactory(
    private val context: Context,
    private val audioOutputType: AVPlayerAudioOutputType,
) : PlaybackProvider {
    /**
     * Nothing is cached, so every call yields a separate player with its own clock, segment
     * tracker and engines.
     */
    override fun getPlayer(): PlaybackController =
        PlayerWrapper(
            context            = context,
            videoDecoderFactory = VideoDecoderFactory,
            audioOutputProvider = when (audioOutputType) {
                AVPlayerAudioOutputType.AUDIO_TRACK -> AudioTrackOutputFactory()
                AVPlayerAudioOutputType.OBOE        -> OboeOutputFactory()
            }
        )
}
