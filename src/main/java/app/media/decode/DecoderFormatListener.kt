/*
 * When the decoder reports its format, stores that format on the shared decode work. It then
 * allocates the work's decodedSamples buffer, sized from the work's duration and the format's
 * channel count and sample rate.
 */
package app.media.decode

import app.export.util.estimateByteSize
import com.fenriro.sdk.ve.media.AudioDecodeWork
import com.fenriro.sdk.ve.media.AudioDecoder
import com.fenriro.sdk.ve.media.AudioDecoder.Format
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.roundToLong

class DecoderFormatListener(private val audioDecodeWork: AudioDecodeWork) :
    AudioDecoder.FormatListener {
    /**
     * Example: an estimate of 99,999 bytes times 1.01 is 100,998.99, which rounds to 100,999 and
     * is then trimmed to 100,998 bytes for the direct buffer.
     */
    override fun onFormatChanged(format: Format) {
        audioDecodeWork.format = format
        // Extra 1% on top of the estimated size
        val maxBufferSize =
            (
                estimateByteSize(
                    audioDecodeWork.durationNs,
                    format.channelCount,
                    format.sampleRate
                )
                    .toDouble() * 1.01
                ).roundToLong()
        // This returns the size that properly aligned by the shorts (16 bit)
        audioDecodeWork.decodedSamples =
            ByteBuffer.allocateDirect((maxBufferSize - maxBufferSize % 2).toInt())
                .order(ByteOrder.nativeOrder())
    }
}
