/*
 * Wraps one VideoDecoder for a VideoRecordRange. At construction it picks an output: a Surface
 * backed by a new external texture and a SurfaceTexture, or buffer delivery through
 * FrameForwarder. It tells the callback which output it chose, creates the decoder and seeks to
 * the range start. startDecoding blocks in play and then reports a final event. stopDecoding sets
 * a flag and interrupts the decoder. dispose detaches the listener, unlocks and clears the
 * decoder, and returns the GL objects to the caller.
 */
package app.editor.state

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.util.Log
import android.util.Size
import android.view.Surface
import app.gl.GlUtils
import app.media.decode.DecoderFactory
import app.media.decode.FrameDecodeEvent
import app.media.decode.PipelineEvent
import app.media.decode.SurfaceSync
import app.media.decode.SurfaceSync.SurfaceLock
import app.media.decode.VideoDecoder
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.media.DecodeParams
import com.fenriro.sdk.ve.media.MediaDecoder
import java.io.IOException

class VideoDecoderWorker(
    context: Context,
    videoDecoderFactory: DecoderFactory,
    private val surfaceLockFactory: () -> SurfaceLock,
    drawSize: Size,
    videoRange: VideoRecordRange,
    val callback: DecoderCallback,
    handler: Handler?,
) {

    data class ResourcesToClear(
        val texture: Int,
        val surfaceTexture: SurfaceTexture,
        val surfaceLock: SurfaceLock,
        val surface: Surface,
    )

    interface DecoderCallback {

        fun usesSurface(): Boolean

        fun onResult(worker: VideoDecoderWorker, event: DecodeEvent)

        fun onOutputSelected(output: PipelineEvent)
    }

    /**
     * Drawn from a shared counter, so ids start at 1 and differ between instances; equals and
     * hashCode rely on it.
     */
    val workerId = WorkerIdGenerator.workerIdCounter.incrementAndGet()

    @Volatile
    var videoRange: VideoRecordRange = videoRange

    /**
     * Stays empty until the decoder reports onFrameRangeReady; the volatile fields let writes from
     * decoder callbacks show up on other threads.
     */
    @Volatile
    var currentRangeUs: LongRange = LongRange.EMPTY
        private set

    @Volatile
    var seekPtsUs: Long = 0

    @Volatile
    var stopRequested = false

    /**
     * Non-null only on the surface path and until dispose.
     */
    private var resources: ResourcesToClear?

    val decoder: VideoDecoder

    /**
     * Set only by onDecodeParams; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var decodeParams: DecodeParams

    init {
        val videoRangeCallback = VideoDecoderListener(videoRange, drawSize, this)
        val output: PipelineEvent
        if (callback.usesSurface()) {
            val textureId = GlUtils.createExternalTexture()
            val surfaceTexture = SurfaceTexture(textureId)
            val surfaceLock = surfaceLockFactory.invoke()
            val timestampHolder = SurfaceSync.TimestampHolder()
            val onFrameAvailableListener =
                FrameListener(handler, textureId, surfaceLock, timestampHolder, this)
            surfaceTexture.setOnFrameAvailableListener(onFrameAvailableListener, handler)
            val surface = Surface(surfaceTexture)
            resources = ResourcesToClear(textureId, surfaceTexture, surfaceLock, surface)
            output = SurfaceSync(surface, surfaceLock, timestampHolder)
        } else {
            output = FrameDecodeEvent(FrameForwarder(this))
            resources = null
        }
        // The callback learns the output before createDecoder runs.
        callback.onOutputSelected(output)
        Log.d(TAG, "Select output: $output")
        decoder = videoDecoderFactory.createDecoder(context, videoRange.sourceUri, output, videoRangeCallback)
        // Milliseconds become microseconds, e.g. playFromMs 2500 seeks to 2_500_000 µs.
        decoder.seekTo(videoRange.playFromMs * 1000L)
    }

    fun dispose(): ResourcesToClear? {
        Log.d(TAG, "Dispose $workerId")
        // also captures the old value before the field is nulled, so a second dispose gets null,
        // skips the unlock and still calls clear.
        val resources = resources.also {
            this.resources = null
            it?.surfaceTexture?.setOnFrameAvailableListener(null)
        }
        resources?.surfaceLock?.unlock()
        decoder.clear()
        // The caller owns the returned texture, SurfaceTexture and Surface and must release them.
        return resources
    }

    fun startDecoding() {
        // Resets the flag left by an earlier stopDecoding.
        stopRequested = false
        Log.d(TAG, "Start decoding $workerId")
        val result = decoder.play()
        Log.d(TAG, "Finish decoding $workerId - $result")
        // Any play result other than FINISHED is reported as an ErrorEvent, so each call sends the
        // callback one final event.
        val event = if (result == MediaDecoder.PlayResult.FINISHED) {
            DecodeEvent.FinishedEvent
        } else {
            DecodeEvent.ErrorEvent(IOException("Cant decode"))
        }
        callback.onResult(this, event)
    }

    fun stopDecoding() {
        Log.d(TAG, "Stop requested $workerId")
        // The flag is set before interrupting, so it is already true when play returns.
        stopRequested = true
        decoder.interrupt()
    }

    fun seek(positionUs: Long) {
        decoder.seekTo(positionUs)
        // Records the requested position; the decoder reports the position it actually reached
        // through SeekPerformedEvent.
        seekPtsUs = positionUs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as VideoDecoderWorker
        if (workerId != other.workerId) return false
        return true
    }

    override fun hashCode(): Int {
        return workerId
    }

    override fun toString(): String {
        return "DecoderWorker(id=$workerId)"
    }

    /**
     * Routes decoder callbacks into the worker's fields and its callback.
     */
    private class VideoDecoderListener(
        private val range: VideoRecordRange,
        private val drawSize: Size,
        private val worker: VideoDecoderWorker,
    ) : VideoDecoder.DecoderCallback {

        override fun getDrawParams(): VideoDecoder.DecoderCallback.FormatDrawParams {
            return VideoDecoder.DecoderCallback.FormatDrawParams(range.drawParams, drawSize)
        }

        /**
         * The index is ignored; only the newest range is kept.
         */
        override fun onFrameRangeReady(rangeUs: LongRange, index: Int) {
            worker.currentRangeUs = rangeUs
        }

        override fun onSeekPerformed(ptsUs: Long) {
            worker.callback.onResult(worker, DecodeEvent.SeekPerformedEvent(ptsUs))
        }

        /**
         * Keeps the params on the worker and applies range.rotation.angle and range.drawParams to them.
         */
        override fun onDecodeParams(params: DecodeParams) {
            worker.decodeParams = params
            params.setRotation(range.rotation.angle)
            worker.decodeParams.setDrawParams(range.drawParams)
        }
    }

    companion object {

        private const val TAG = "VideoDecoderWorker"
    }
}
