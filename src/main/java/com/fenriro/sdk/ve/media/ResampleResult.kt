/*
 * Holds one resampled chunk: its index, samples, sample count and delay, stored as a numerator and
 * denominator pair.
 */
package com.fenriro.sdk.ve.media

import androidx.annotation.Keep
import java.nio.ByteBuffer

class AudioResampler {
    @Keep
    data class ResampleResult(
        val dataIndex: Int,
        val samples: ByteBuffer,
        val sampleCount: Int,
        val delaySecNum: Long,
        val delaySecDen: Long,
    )
}
