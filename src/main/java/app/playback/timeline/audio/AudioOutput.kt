package app.playback.timeline.audio

import java.nio.ByteBuffer

/**
 * Sink for PCM buffers: playback position, play or pause, non-blocking writes, buffer-fullness
 * check, flush and release.
 */
interface AudioOutput {
    fun getPosition(): Long
    fun setPlaying(isPlaying: Boolean)
    fun write(buffer: ByteBuffer)
    fun isBufferNotFull(): Boolean
    fun flush()
    fun release()
}
