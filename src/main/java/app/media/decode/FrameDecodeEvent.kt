/*
 * Pipeline event carrying a callback that receives each decoded frame's buffer, its channel
 * parameters, track index, sample time and size.
 */
package app.media.decode

import com.fenriro.sdk.ve.media.DecodeParams
import java.nio.ByteBuffer

class FrameDecodeEvent(val callback: DecodeCallback) : PipelineEvent() {
    interface DecodeCallback {
        fun onFrameDecoded(
            channel: DecodeParams,
            trackIndex: Int,
            buffer: ByteBuffer,
            sampleTime: Long,
            sampleSize: Int
        )
    }
}
