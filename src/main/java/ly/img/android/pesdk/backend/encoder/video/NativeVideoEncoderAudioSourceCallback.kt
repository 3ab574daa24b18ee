/*
 * Receives a buffer info and a byte array and does nothing with either.
 */
package ly.img.android.pesdk.backend.encoder.video

import android.media.MediaCodec.BufferInfo

internal object NativeVideoEncoderAudioSourceCallback : Function2<BufferInfo, ByteArray, Unit> {
  override fun invoke(
    bufferInfo: BufferInfo,
    bytes: ByteArray) {
  }
}
