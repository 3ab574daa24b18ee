package ly.img.android.pesdk.backend.decoder.media

import android.media.MediaCodec
import java.nio.ByteBuffer

/** The input buffers of a started codec, by the index that dequeueInputBuffer returned. */
class InputBufferCompat(private val codec: MediaCodec) {
    operator fun get(index: Int): ByteBuffer? = codec.getInputBuffer(index)
}
