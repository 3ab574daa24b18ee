/*
 * AudioFrame that only holds a timestamp and a buffer. Releasing it does nothing, and copyWith
 * builds a new holder, leaving this one unchanged.
 */
package app.media.audio

import com.fenriro.sdk.core.domain.Rational
import java.nio.ByteBuffer

internal data class SimpleAudioSamplesHolder(
    override val timestamp: Rational,
    override val buffer: ByteBuffer
) : AudioFrame {
    companion object {
        val EMPTY = SimpleAudioSamplesHolder(Rational(), ByteBuffer.allocate(0))
    }

    override fun release() {
        // do nothing
    }

    override fun copyWith(timestampSec: Rational, buffer: ByteBuffer): AudioFrame = SimpleAudioSamplesHolder(timestampSec, buffer)
}
