/*
 * Loads the native-core-sdk library once, when the companion is first initialized, and exposes two
 * static native functions that take ByteBuffers.
 */
package com.fenriro.sdk.core.data

import java.nio.ByteBuffer

class AudioSamplesMixer {

    companion object {
        init {
            System.loadLibrary("native-core-sdk")
        }

        @JvmStatic
        external fun mixSamples(sourceBuffer: ByteBuffer, mixBuffer: ByteBuffer, volume: Int)

        @JvmStatic
        external fun erase(buffer: ByteBuffer)
    }
}
