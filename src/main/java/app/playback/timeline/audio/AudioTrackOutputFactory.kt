package app.playback.timeline.audio

class AudioTrackOutputFactory : AudioOutputFactory {
    /**
     * Supplies a new AudioTrackOutput on every provide call.
     */
    override fun provide(): AudioOutput = AudioTrackOutput()
}
