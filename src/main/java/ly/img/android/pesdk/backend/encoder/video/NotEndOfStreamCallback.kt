/*
 * Queues each chunk of bytes it receives as one codec input buffer, timed relative to the
 * encoder's start time, and stores the chunk's elapsed nanoseconds in a shared LongRef.
 */
package ly.img.android.pesdk.backend.encoder.video

import android.media.MediaCodec
import android.media.MediaCodec.BufferInfo
import kotlin.jvm.internal.Ref

internal class NotEndOfStreamCallback(
  private val audioTrackEncoder: NativeCodecEncoder,
  private val time: Ref.LongRef
) : Function2<BufferInfo, ByteArray, Unit> {

  override fun invoke(bufferInfo: BufferInfo, bytes: ByteArray) {
    try {
      // Waits up to 500,000 µs for a free input buffer; if none frees up, the chunk is dropped.
      val audioInputBufferIndex = audioTrackEncoder.codec.dequeueInputBuffer(500000)
      if (audioInputBufferIndex >= 0) {
        val inputBuffer = audioTrackEncoder.inputBuffers.value[audioInputBufferIndex] ?: return
        inputBuffer.clear()
        inputBuffer.put(bytes)

        val presentationTimeUs = bufferInfo.presentationTimeUs
        // startTime is in nanoseconds: a sample at 3,000,000 µs with a startTime of 1,000,000,000
        // gives 2,000,000 µs.
        val relativePresentationTimeUs = presentationTimeUs - audioTrackEncoder.startTime / 1000
        time.element = presentationTimeUs * 1000 - audioTrackEncoder.startTime
        // A chunk before startTime is queued as an empty buffer with no flags.
        if (relativePresentationTimeUs >= 0) {
          if (presentationTimeUs * 1000 >= audioTrackEncoder.endTime) {
            bufferInfo.flags = bufferInfo.flags or MediaCodec.BUFFER_FLAG_END_OF_STREAM
          }
          audioTrackEncoder.codec.queueInputBuffer(audioInputBufferIndex, 0, bytes.size, relativePresentationTimeUs, bufferInfo.flags)
        } else {
          audioTrackEncoder.codec.queueInputBuffer(audioInputBufferIndex, 0, 0, 0, 0)
        }
      }
    } catch (e: Exception) {
    }
  }
}
