package app.playback.timeline.audio

/**
 * Creates AudioOutput instances; each implementation decides which concrete output provide
 * returns.
 */
interface AudioOutputFactory {
    fun provide(): AudioOutput
}
