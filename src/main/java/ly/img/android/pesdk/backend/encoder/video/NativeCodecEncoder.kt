/*
 * Drives one MediaCodec whose output goes into a shared muxer, and registers itself with that
 * muxer on construction. A background thread drains the codec's output: it adds the track when the
 * output format appears, then writes each encoded buffer that is not codec config to the muxer.
 * The thread ends at end of stream, or when a stop request meets a poll with no output ready. When
 * a source is given, encodeSampleUntil copies its samples straight to the muxer up to a time
 * limit, resuming after the last drained time. start2 starts the codec and then the thread, and
 * stop shuts both down.
 */
package ly.img.android.pesdk.backend.encoder.video

import android.media.MediaCodec
import android.media.MediaCodec.BufferInfo
import android.util.Log
import java.nio.ByteBuffer
import ly.img.android.pesdk.backend.decoder.MediaSource
import ly.img.android.pesdk.backend.decoder.media.InputBufferCompat
import ly.img.android.pesdk.backend.decoder.media.OutputBufferCompat
import ly.img.android.pesdk.utils.SingletonReference
import ly.img.android.pesdk.utils.TerminableThread
import video.encode.session.MediaMuxerWrapper

internal class NativeCodecEncoder(
  private val muxer: MediaMuxerWrapper,
  internal var codec: MediaCodec,
  internal var startTime: Long,
  internal var endTime: Long,
  private val source: MediaSource?) {

  /**
   * Lazy, so InputBufferCompat is only built from the codec on the first access of value.
   */
  internal val inputBuffers = lazy { InputBufferCompat(codec) }
  private var outputBuffers = OutputBufferCompat(codec)
  private var bufferInfo = BufferInfo()
  /**
   * Stays -1 until a track is added, from either the codec's output format or the source format.
   */
  private var trackIndex = -1
  private var stopRequested = false
  private var endOfStream = false
  private var sampleBuffer: ByteBuffer? = null
  /**
   * Nanoseconds of the last drained buffer, set to its presentation time plus 999 so it covers
   * that whole microsecond; -1 before any output.
   */
  private var lastEncodedTime: Long = -1

  internal val thread = SingletonReference {
    TerminableThread("Encoder ${System.nanoTime()}") { thread ->
      while (thread.enabled && !endOfStream) {
        // Once a track exists, output waits until the muxer has started, polling every
        // millisecond.
        if (!muxer.started && trackIndex != -1) {
          Thread.sleep(1L)
          continue
        }
        // A timeout of 0 makes this a non-blocking poll.
        val encoderStatus = codec.dequeueOutputBuffer(bufferInfo, 0)
        when {
          encoderStatus >= 0 -> {
            // this will return after every sampleData was written
            val encodedData = outputBuffers.get(encoderStatus) ?: throw RuntimeException("EncoderOutputBuffer $encoderStatus was null.")

            lastEncodedTime = bufferInfo.presentationTimeUs * 1000L + 999

            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
              // The codec config data was pulled out and fed to the muxer when we got
              // the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.
            } else if (bufferInfo.size != 0) {
              // Limits the buffer to the valid bytes that bufferInfo describes.
              encodedData.position(bufferInfo.offset)
              encodedData.limit(bufferInfo.offset + bufferInfo.size)
              muxer.writeSampleData(trackIndex, encodedData, bufferInfo)
            }

            codec.releaseOutputBuffer(encoderStatus, false)

            // The loop ends only after this last buffer has been written and released.
            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
              endOfStream = true
            }
          }
          encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER -> {
            // A stop request disables the thread only when a poll finds no output ready, so output
            // that is already available is drained first.
            if (stopRequested) {
              thread.enabled = false
            }
          }
          // this will return only once at the beginning
          encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
            val newFormat = codec.outputFormat
            trackIndex = muxer.addTrack(newFormat)
          }

          encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
            // support for old code
            outputBuffers.refresh()
          }
          else -> Log.w("Encoder", "unexpected result from audioEncoder.dequeueOutputBuffer: $encoderStatus")
        }
      }
    }
  }

  init {
    muxer.encoders.add(this)
  }

  /**
   * Encode samples from DecodeSource until {@param untilTime} in until its not reach the end of stream
   */
  fun encodeSampleUntil(untilTime: Long): Long {
    // With no source this returns -1, the same result as end of stream.
    source ?: return -1

    // 0 means nothing was written because the muxer has not started.
    if (!muxer.started) {
      return 0
    } else if (endOfStream) {
      return -1
    }

    // On the first call the loop below also drops samples until a key frame.
    val isNewBuffer = sampleBuffer == null
    val buffer = sampleBuffer ?: source.createSampleBuffer().also { sampleBuffer = it }
    // In microseconds: a lastEncodedTime of 2,000,999 gives 2000, and the initial -1 gives 0.
    val currentTime = lastEncodedTime / 1000L

    do {
      source.pullNextSampleData(buffer, bufferInfo)

      // skip encoded times or wait for key frames
    } while ((bufferInfo.presentationTimeUs < currentTime && bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM == 0) ||
      (isNewBuffer && (bufferInfo.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME == 0)))

    val nanoTime = bufferInfo.presentationTimeUs * 1000L
    // Example: with untilTime 5,000,000 and a sample at 4000 µs, nanoTime is 4,000,000, so
    // callAgain is true.
    val callAgain = nanoTime < untilTime && bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM == 0

    // The sample at or past untilTime, or at the end of the source, is flagged end of stream and
    // blocks further calls.
    if (!callAgain) {
      bufferInfo.flags = bufferInfo.flags or MediaCodec.BUFFER_FLAG_END_OF_STREAM
      endOfStream = true
    }

    try {
      muxer.writeSampleData(trackIndex, buffer, bufferInfo)
      return if (callAgain) nanoTime else -1
    } catch (ilStateException: IllegalStateException) {
      throw IllegalStateException()
    }
  }

  /**
   * The codec is started before the thread begins polling its output.
   */
  fun start2() {
    codec.start()
    thread.value.start()
  }

  fun addTrack() {
    try {
      if (trackIndex < 0) {
        // A track is added only on the first call, and a non-null source is required.
        trackIndex = muxer.addTrack(source!!.format)
      }
    } catch (ilStateException: IllegalStateException) {
      throw IllegalStateException()
    }
  }

  fun stop() {
    // The codec is stopped and released only if the drain thread was ever created.
    if (thread.isInitialized) {
      stopRequested = true
      thread.withValue {
        // The thread is terminated before the codec is stopped and released.
        it.terminate(false)
        codec.stop()
        codec.release()
      }
    }
  }
}
