/*
 * Trims decoded audio to the interval from start to end and copies only the bytes inside it into
 * the shared decodedSamples buffer. Each frame arrives with its presentation time and sample
 * count. A frame that begins before start loses its leading bytes. A frame that reaches end loses
 * its trailing bytes, and the current decoder is interrupted. Any other frame is copied whole.
 * Every buffer index, including those of empty frames, is then released back to the current
 * decoder.
 */
package app.media.decode

import app.export.util.mapCodeToIndex
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.ve.media.AudioDecodeWork
import com.fenriro.sdk.ve.media.AudioDecoder
import com.fenriro.sdk.ve.media.AudioDecoder.Format
import java.nio.ByteBuffer

internal class FrameTrimmer(
    private val audioDecodeWork: AudioDecodeWork,
    private val start: Rational,
    private val end: Rational
) : AudioDecoder.DecoderCallback {

    override fun onDataDecoded(
        format: Format,
        bufferIndex: Int,
        data: ByteBuffer,
        presentationTimeSec: Rational,
        size: Int
    ) {
        if (size != 0) {
            // The result is used as the byte width of one sample in every byte count below.
            val sampleSize: Int = format.format.mapCodeToIndex()

            // Limit the buffer to the decoded samples of this frame
            data.rewind()
            data.limit(format.channelCount * size * sampleSize)
            val duration = Rational(size.toLong(), format.sampleRate.toLong())
            // Check left side of interval
            if (presentationTimeSec < start) {
                val diff: Rational = start.subtract(presentationTimeSec)
                // Example: stereo audio with 2-byte samples at 48,000 Hz and start 0.01 s past the
                // frame time gives 0.01 × 2 × 2 × 48,000 = 1,920 bytes to skip.
                val remOfSamples = diff
                    .times(
                        Rational(format.channelCount.toLong() * sampleSize * format.sampleRate.toLong())
                    )
                    .toInt()
                val sampleFrameSize = format.channelCount * sampleSize
                // Rounding down to whole sample frames, which are channelCount × sampleSize bytes,
                // keeps the channel interleaving intact after the cut.
                val cutBytes = remOfSamples - remOfSamples % sampleFrameSize
                // If the cut covers the whole frame, nothing is copied.
                if (cutBytes < data.limit()) {
                    data.position(cutBytes)
                    // Save decoded data at the other buffer
                    audioDecodeWork.decodedSamples.put(data)
                }
            } else if (presentationTimeSec.plus(duration) >= end) {
                // Check right side of interval
                audioDecodeWork.currentDecoder.interrupt()
                // This is the overshoot past end, converted to bytes the same way as the leading
                // cut.
                val diff: Rational = presentationTimeSec.plus(duration).subtract(end)
                val remOfSamples =
                    diff.times(
                        Rational(format.channelCount.toLong() * sampleSize * format.sampleRate.toLong())
                    ).toInt()
                val sampleFrameSize = format.channelCount * sampleSize
                val cutBytes = remOfSamples - remOfSamples % sampleFrameSize
                if (cutBytes < data.limit()) {
                    // Lowering the limit drops the last cutBytes bytes while the position stays at
                    // the start.
                    data.limit(data.limit() - cutBytes)
                    // Save decoded data at the other buffer
                    audioDecodeWork.decodedSamples.put(data)
                }
            } else {
                // Save decoded data at the other buffer
                audioDecodeWork.decodedSamples.put(data)
            }
        }
        audioDecodeWork.currentDecoder.releaseBuffer(bufferIndex)
    }

    override fun onBufferQueueStatusUpdated(status: Int) {}
}
