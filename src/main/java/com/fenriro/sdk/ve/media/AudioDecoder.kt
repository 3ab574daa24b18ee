/*
 * Declares the audio decoder contract: a Format value describing output, a listener for format
 * changes, and a callback that receives decoded buffers along with their index, delivery time and
 * sample count, plus buffer-queue status.
 */
package com.fenriro.sdk.ve.media

import androidx.annotation.Keep
import com.fenriro.sdk.core.domain.Rational
import java.nio.ByteBuffer

interface AudioDecoder : MediaDecoder {
    @Keep
    data class Format(
        val format: Int,
        val channelCount: Int,
        val sampleRate: Int,
    ) {
        companion object {
            @JvmField
            val DEFAULT = Format(2, 2, 48000)
        }

    }

    interface FormatListener {
        fun onFormatChanged(format: Format)
    }

    interface DecoderCallback {
        fun onDataDecoded(
            callerFormat: Format,
            dataIndex: Int,
            data: ByteBuffer,
            decoderDeliveredMs: Rational,
            sampleCount: Int,
        )

        fun onBufferQueueStatusUpdated(freeBuffers: Int)
    }
}
