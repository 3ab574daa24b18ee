/*
 * Contract for reading media data as index-tagged ByteBuffers, with positioning through seek.
 */
package app.media.audio

import java.nio.ByteBuffer

interface MediaBufferReader {

    fun hasNext(): Boolean

    fun seek(position: Int)

    fun readBuffer(index: Int): MediaBuffer

    data class MediaBuffer(val index: Int, val data: ByteBuffer)
}
