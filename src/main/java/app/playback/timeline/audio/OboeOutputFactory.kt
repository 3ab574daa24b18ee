package app.playback.timeline.audio

import com.fenriro.sdk.playback.internal.avplayer.audio.OboeAudioOutput

class OboeOutputFactory : AudioOutputFactory {
    /**
     * Supplies a new OboeAudioOutput on every provide call.
     */
    override fun provide(): AudioOutput = OboeAudioOutput()
}
