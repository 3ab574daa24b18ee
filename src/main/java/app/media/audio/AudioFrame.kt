/*
 * Describes a timestamped audio buffer that must be released when done and can be re-stamped onto
 * another buffer.
 */
package app.media.audio

import com.fenriro.sdk.core.domain.Rational
import java.nio.ByteBuffer

interface AudioFrame: Releasable {
    val timestamp: Rational
    val buffer: ByteBuffer
    override fun release()
    fun copyWith(timestampSec: Rational, buffer: ByteBuffer): AudioFrame
}
