/*
 * Decodes one video track on the given executor and hands each decoded frame to the calling thread
 * through a blocking queue, where it is turned into a GL frame and encoded. The decoder reports
 * events through QueueCallback, which also creates the queue once the decoder picks its output
 * kind. processFrames consumes events until FinishedEvent or ErrorEvent. Only frames inside the
 * record range are kept as savedDecodedData for drawFrame and passed to encodeFrame with a time
 * relative to playFromMs. A frame past playToMs, an encoder error or stop() calls requestStop,
 * which ends decoding and frees waiting frames.
 */
package com.fenriro.sdk.export.internal

import android.content.Context
import android.opengl.GLES30
import android.os.SystemClock
import android.util.Log
import android.util.Size
import app.camera.control2.formatNanosAsSeconds
import app.camera.control2.nanosToMillis
import app.gl.Viewport
import app.gl.GlUtils.createTextures
import app.gl.GlUtils.deleteTextures
import app.gl.GlUtils.logGlError
import app.export.encoder.ExportProgressListener
import app.export.encoder.MediaEncoder
import app.export.encoder.SemaphoreLock
import app.export.encoder.VideoExportWork2
import app.export.ExportParams
import app.media.decode.DecoderFactory
import app.media.decode.FrameDecodeEvent
import app.media.decode.PipelineEvent
import app.media.decode.SurfaceSync
import app.effects.gl.GLEffectsDrawer
import app.editor.state.DecodeEvent
import app.editor.state.VideoDecoderWorker
import com.fenriro.sdk.export.internal.exceptions.ExportDecodingException
import com.fenriro.sdk.export.internal.exceptions.ExportEncodingException
import com.fenriro.sdk.ve.domain.TimeBundle
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.render.allocateTextures
import com.fenriro.sdk.ve.render.uploadTextures
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue

/**
 * Export worker based on a decoder.
 */
internal class VideoExportWork(
    context: Context,
    videoDecoderFactory: DecoderFactory,
    params: ExportParams,
    trackId: Int,
    offset: Long,
    effects: GLEffectsDrawer,
    encoding: MediaEncoder,
    timesData: LongArray,
    speedData: FloatArray,
    private val videoRange: VideoRecordRange,
    disableSurface: Boolean,
    private val executor: Executor
) : VideoExportWork2(params, trackId, offset, effects, encoding, timesData, speedData) {

    @Volatile
    private var encodeFailed = false

    /**
     * Assigned only in QueueCallback.onOutputSelected, so that callback has to run before any
     * onResult and before processFrames takes from the queue.
     */
    private lateinit var queue: BlockingQueue<DecodeEvent>
    /**
     * Y, U and V texture names; all zero until the first BufferEvent creates them, and deleted
     * again on FinishedEvent or ErrorEvent.
     */
    private val yuvTextures = IntArray(3)
    private val callback = QueueCallback(disableSurface, this)
    private val decoder = VideoDecoderWorker(
        context,
        videoDecoderFactory,
        { SemaphoreLock() },
        Size(viewport.width, viewport.height),
        videoRange,
        callback,
        null
    )
    /**
     * Latest in-range event, read by drawFrame; as a lateinit, reading it before any in-range
     * frame throws.
     */
    private lateinit var savedDecodedData: DecodeEvent

    override fun processFrames(listener: Tracker) {
        // Decoding runs on the executor while this thread blocks on the queue, so producing and
        // consuming frames overlap.
        executor.execute {
            decoder.startDecoding()
        }

        try {
            val startReqTs = SystemClock.elapsedRealtimeNanos()

            while (true) {
                when (val data = queue.take()) {
                    is DecodeEvent.BufferEvent  -> handleFrameData(data, listener)
                    is DecodeEvent.TextureEvent -> handleSurfaceTexture(data, listener)
                    is DecodeEvent.ErrorEvent   -> {
                        // The textures are deleted before throwing so their GL names are not left
                        // behind; the finally block still disposes the decoder.
                        GLES30.glDeleteTextures(yuvTextures.size, yuvTextures, 0)
                        logGlError("Clear YUV Textures")

                        throw ExportDecodingException(data.exception)
                    }
                    is DecodeEvent.FinishedEvent -> {
                        GLES30.glDeleteTextures(yuvTextures.size, yuvTextures, 0)
                        logGlError("Clear YUV Textures")

                        // onError only flags the failure and requests a stop, so it is reported
                        // here once the decoder finishes.
                        if (encodeFailed) {
                            throw ExportEncodingException()
                        }

                        logProcessingStats(startReqTs, SystemClock.elapsedRealtimeNanos())
                        break
                    }
                    else                         -> Log.w(TAG, "decode - $data")
                }
            }
        } finally {
            // dispose may hand back the surface, surface texture and texture it used, which this
            // thread releases.
            decoder.dispose()?.let {
                it.surface.release()
                it.surfaceTexture.release()
                deleteTextures(it.texture)
            }
        }
    }

    override fun drawFrame(
        drawer: GLEffectsDrawer,
        effectTimeSec: Float,
        timeBundle: TimeBundle,
        viewport: Viewport
    ) {
        // Draws whichever kind of frame was last saved: YUV buffer data through yuvTextures, or
        // the decoder's external texture.
        when (val eventData = savedDecodedData) {
            is DecodeEvent.BufferEvent  -> drawer.drawFromBuffer(
                effectTimeSec,
                eventData.params,
                yuvTextures,
                eventData.data,
                timeBundle,
                viewport,
                0,
                false
            )
            is DecodeEvent.TextureEvent -> drawer.drawFrame(
                effectTimeSec,
                eventData.texName,
                timeBundle,
                viewport,
                eventData.params,
                0,
                false
            )
            else                        -> Log.w(TAG, "Unhandled state - $eventData")
        }
    }

    private fun handleFrameData(data: DecodeEvent.BufferEvent, listener: Tracker) {
        // Textures are created and sized lazily from the first buffer's params, then reused for
        // every later frame.
        if (yuvTextures.all { it == 0 }) {
            createTextures(yuvTextures)
            allocateTextures(data.params, yuvTextures)
        }
        uploadTextures(data.params, yuvTextures, data.data)

        // Microseconds to nanoseconds. Example: playFromMs = 2000 and a frame at 2,500,000 µs
        // gives 2.5e9 ns, so progress is 500 ms and the frame is encoded at 0.5e9 ns.
        val time = data.presentationTimeUs * 1000L
        if (time > videoRange.playToMs * 1000000L) {
            Log.d(TAG, "Request stop from handleFrameData")
            // The output buffer is returned before stopping so the decoder is not left holding it.
            decoder.decoder.releaseBuffer(data.dataIndex)
            requestStop()
            return
        }

        // Frames before playFromMs are decoded only to reach the start point and are not encoded.
        if (time >= videoRange.playFromMs * 1000000L) {
            savedDecodedData = data
            (listener as ExportProgressListener).onProgress(nanosToMillis(time - videoRange.playFromMs * 1000000L))
            encodeFrame(time - videoRange.playFromMs * 1000000L)
        }

        decoder.decoder.releaseBuffer(data.dataIndex)
    }

    private fun handleSurfaceTexture(data: DecodeEvent.TextureEvent, listener: Tracker) {
        // Latching the image and then unlocking lets the decoder render its next frame; the
        // surface timestamp is already in nanoseconds.
        data.surface.updateTexImage()
        data.lock.unlock()

        val time = data.surface.timestamp
        if (time > videoRange.playToMs * 1000000L) {
            Log.d(TAG, "Request stop from handleSurfaceTexture")
            requestStop()
            return
        }

        if (time >= videoRange.playFromMs * 1000000L) {
            savedDecodedData = data
            (listener as ExportProgressListener).onProgress(nanosToMillis(time - videoRange.playFromMs * 1000000L))
            encodeFrame(time - videoRange.playFromMs * 1000000L)
        }
    }

    private fun requestStop() {
        Log.d(TAG, "requestStop")
        decoder.stopDecoding()
        // Pending frames are released so the decoder is not blocked on them, while Finished and
        // Error events go back into the queue so the processFrames loop still receives them.
        val postponed = mutableListOf<DecodeEvent>()
        // drain the queue, release pending frames and put other events back
        queue.drainTo(postponed)
        postponed.forEach {
            when (it) {
                is DecodeEvent.TextureEvent -> {
                    it.lock.unlock()
                }
                is DecodeEvent.BufferEvent  -> {
                    decoder.decoder.releaseBuffer(it.dataIndex)
                }
                else                        -> queue.put(it)
            }
        }
    }

    override fun onError(exception: Throwable) {
        Log.w(TAG, "Failed to encode video frame", exception)
        // Decoding is not stopped abruptly: the loop keeps running until FinishedEvent, then
        // throws ExportEncodingException.
        encodeFailed = true
        requestStop()
    }

    override fun stop() {
        Log.d(TAG, "VideoExportWork stop()")
        requestStop()
    }

    private fun logProcessingStats(startReqTs: Long, endReqTs: Long) {
        // Average nanoseconds per frame; with no frames the division is skipped and 0 is logged.
        val speed = if (frameCount > 0) ((endReqTs - startReqTs) / frameCount).formatNanosAsSeconds() else 0
        val frameTime = (endReqTs - startReqTs).formatNanosAsSeconds()

        Log.i(TAG, "Video processing stats: num frames = $frameCount, AVG speed = $speed ms. Time = $frameTime")
    }

    private class QueueCallback(
        private val disableSurface: Boolean,
        private val work: VideoExportWork,
    ) : VideoDecoderWorker.DecoderCallback {

        override fun onResult(worker: VideoDecoderWorker, data: DecodeEvent) {
            // put blocks while the queue is full, so with a one-slot queue the decoder waits until
            // the previous frame is taken.
            work.queue.put(data)
        }

        override fun usesSurface(): Boolean {
            return !disableSurface
        }

        override fun onOutputSelected(selectedOutput: PipelineEvent) {
            // A surface keeps at most one frame waiting, because each texture frame holds the
            // decoder's lock until it is consumed; buffer frames are queued without a practical
            // limit.
            val size = when (selectedOutput) {
                is SurfaceSync     -> 1
                is FrameDecodeEvent -> Int.MAX_VALUE
            }
            work.queue = LinkedBlockingQueue<DecodeEvent>(size)
        }
    }

    companion object {
        private const val TAG = "ExportTask"
    }
}
