/*
 * Adapts buffer-mode decoding to the worker: each decoded frame is wrapped in a BufferEvent and
 * handed straight to the worker's callback on the calling thread.
 */
package app.editor.state

import com.fenriro.sdk.ve.media.DecodeParams
import app.media.decode.FrameDecodeEvent
import java.nio.ByteBuffer

class FrameForwarder(
    private val worker: VideoDecoderWorker
) : FrameDecodeEvent.DecodeCallback {

    override fun onFrameDecoded(
        params: DecodeParams,
        dataIndex: Int,
        data: ByteBuffer,
        timestampUs: Long,
        flags: Int
    ) {
        val event = DecodeEvent.BufferEvent(params, dataIndex, data, timestampUs, flags)
        worker.callback.onResult(worker, event)
    }

}
