package ly.img.android.pesdk.backend.decoder

import android.media.MediaCodec
import android.media.MediaFormat

import androidx.annotation.WorkerThread

import java.nio.ByteBuffer

/**
 * Interface to load a video or audio source
 */
interface MediaSource {
    /**
     * Get the format with information to feed the [MediaCodec]
     */
    @Throws(IllegalStateException::class)
    fun getFormat(): MediaFormat

    /**
     * Creates a Buffer to read the Samples
     */
    fun createSampleBuffer(): ByteBuffer

    /**
     * Read a Sample to the [buffer] and write the sample info to [info].
     */
    fun pullNextSampleData(
        buffer: ByteBuffer,
        info: MediaCodec.BufferInfo
    )


    /**
     * Read the next sample as pair of Sample Buffer and BufferInfo.
     */
    fun pullNextRawData(
        @WorkerThread onFrameReached: (bufferInfo: MediaCodec.BufferInfo, buffer: ByteArray) -> Unit
    ): Boolean


    /**
     * The Source is not more needed release it
     */
    fun release()
}
