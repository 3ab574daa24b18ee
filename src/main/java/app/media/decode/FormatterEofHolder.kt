/*
 * Zero-length audio frame that carries only a timestamp, used to tell a formatter its window has
 * ended.
 */
package app.media.decode

import app.media.audio.AudioFrame
import com.fenriro.sdk.core.domain.Rational
import java.nio.ByteBuffer

internal data class FormatterEofHolder(
    val timestampSec: Rational
): AudioFrame {
    override val buffer: ByteBuffer = ByteBuffer.allocate(0)
    override val timestamp: Rational
        get() = timestampSec

    /**
     * Keeps only the new timestamp, so a copy stays empty whatever buffer is passed.
     */
    override fun copyWith(timestampSec: Rational, buffer: ByteBuffer): AudioFrame {
        return FormatterEofHolder(timestampSec)
    }

    override fun release() = Unit
}
