/*
 * Hands out a fixed number of reusable direct ByteBuffers by slot index, tracking free slots in a
 * blocking deque; a slot stays busy from readBuffer until seek returns it.
 */
package app.media.audio

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingDeque

class RingBufferPool(limit: Int): MediaBufferReader {
    private val buffers = Array<ByteBuffer?>(limit) { null }
    private val freeIndices = LinkedBlockingDeque((0 until limit).toList())
    override fun hasNext(): Boolean = freeIndices.peek() != null

    override fun readBuffer(desiredCapacity: Int): MediaBufferReader.MediaBuffer {
        // takeFirst blocks while no slot is free, so callers check hasNext first.
        val idx = freeIndices.takeFirst()
        // A buffer is reallocated only when too small; a larger reused one keeps its old bytes and
        // gets its limit cut to the request.
        if (buffers[idx] == null || (buffers[idx]?.capacity() ?: 0) < desiredCapacity) {
            buffers[idx] = ByteBuffer.allocateDirect(desiredCapacity).order(ByteOrder.nativeOrder())
        }
        val buffer = requireNotNull(buffers[idx])
        buffer.limit(desiredCapacity)
        return MediaBufferReader.MediaBuffer(idx, buffer)
    }

    override fun seek(buffer: Int) {
        // Freed slots go to the front, so the most recently freed buffer is reused first.
        freeIndices.putFirst(buffer)
    }
}
