/*
 * Wraps a native buffer queue whose handle is allocated in the constructor and freed by release.
 * Native code reports free-buffer counts through a kept method that records the count and forwards
 * it to the listeners.
 */
package com.fenriro.sdk.ve.media

import androidx.annotation.Keep
import app.media.audio.Releasable

class BufferQueue(size: Int = 20) : Releasable {
    @Volatile
    var inputFreeBuffers: Int = 0
        private set

    private val listeners = mutableListOf<Listener>()

    /**
     * The native queue is created during construction, so every instance holds native memory until
     * release is called.
     */
    val handle: Long = nativeInit(size)

    private external fun nativeInit(size: Int): Long
    private external fun nativeRelease(handle: Long)

    /**
     * Calling any native method with handle after this returns is not covered by this class.
     */
    override fun release() = nativeRelease(handle)

    @Keep
    private fun onNativeBufferQueueStatusUpdated(freeBuffers: Int) {
        inputFreeBuffers = freeBuffers
        listeners.forEach {
            it.onBufferQueueStatusUpdated(freeBuffers)
        }
    }

    fun interface Listener {
        fun onBufferQueueStatusUpdated(freeBuffers: Int)
    }

}
