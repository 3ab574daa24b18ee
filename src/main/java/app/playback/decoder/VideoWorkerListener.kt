/*
 * Forwards each decoder result to the player's message handler. On the handler's own thread it is
 * processed at once; from any other thread it is enqueued with time -1 so it runs on that thread.
 * usesSurface returns true only when async is false.
 */
package app.playback.decoder

import app.editor.state.DecodeEvent
import app.editor.state.VideoDecoderWorker
import app.editor.state.VideoDecoderWorker.DecoderCallback
import app.media.decode.PipelineEvent
import com.fenriro.sdk.playback.internal.avplayer.video.AVPlayerVideo

class VideoWorkerListener(
    private val async: Boolean,
    private val video: AVPlayerVideo,
) : DecoderCallback {
    override fun onResult(worker: VideoDecoderWorker, data: DecodeEvent) {
        val message = WorkerMessage.SendDecodedData(worker, data)
        if (Thread.currentThread() == video.messageHandler.looper.thread) {
            video.messageHandler.processOrDefer(video, message)
        } else {
            video.messageHandler.enqueue(message, -1L)
        }
    }

    override fun usesSurface(): Boolean {
        return !async
    }

    override fun onOutputSelected(selectedOutput: PipelineEvent) {}
}
