package app.media.audio

import java.nio.ByteBuffer

/**
 * Reads media buffers by index; check hasNext before reading further.
 */
internal interface MediaBufferReader {

    val hasNext: Boolean

    fun seek(position: Int)

    fun readBuffer(index: Int): MediaBuffer

    data class MediaBuffer(val index: Int, val data: ByteBuffer)
}
