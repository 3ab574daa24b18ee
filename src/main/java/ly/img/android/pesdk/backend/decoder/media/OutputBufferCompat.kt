package ly.img.android.pesdk.backend.decoder.media

import android.media.MediaCodec
import java.nio.ByteBuffer

/**
 * The output buffers of a started codec, by the index that dequeueOutputBuffer returned. Each
 * buffer is asked of the codec when read, so refresh (after INFO_OUTPUT_BUFFERS_CHANGED) has
 * nothing to reload.
 */
class OutputBufferCompat(private val codec: MediaCodec) {
    operator fun get(index: Int): ByteBuffer? = codec.getOutputBuffer(index)

    fun refresh() {
    }
}
