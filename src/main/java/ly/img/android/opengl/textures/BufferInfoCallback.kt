/*
 * Records a decoded buffer's presentation time in nanoseconds and marks the decoder state stalled
 * whenever the buffer is flagged as a key frame.
 */
package ly.img.android.opengl.textures

import android.media.MediaCodec
import app.video.gl.GlVideoTexture
import kotlin.jvm.internal.Ref

class BufferInfoCallback(val decoderState: GlVideoTexture.VideoDecoderState, val timestampRef: Ref.LongRef) : (MediaCodec.BufferInfo) -> Unit {
    override fun invoke(info: MediaCodec.BufferInfo) {
        decoderState.stalled = info.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME != 0
        // For example, 33366 µs becomes 33366000 ns.
        timestampRef.element = info.presentationTimeUs * 1000 // timestampUs -> timestampNs
    }
}
