/*
 * Control surface for one music track that plays alongside the main playback.
 */
package app.playback.audioeffects

interface MusicEffect {
    fun play()
    fun pause()
    fun seekTo(pos: Long)
    fun setVolume(volume: Float)
    fun setRepeatMode(repeatMode: Int)
    fun setStartOffset(offset: Long)
    fun release()
}
