/*
 * Plays video over a list of ranges, one decoder worker per range, and turns decoded frames into
 * draw commands for a render queue. Workers post decode events through a message handler into
 * handleMessage. For the current worker, eventTimeOrCode and checkFrameTime turn each event into a
 * presentation time or a negative code. A frame's time is mapped onto an uptime-based clock scaled
 * by playbackRate, and the frame is queued back as a delayed draw message. When that message runs,
 * the frame is wrapped in a Command, its decoder resource is released, and the range ends,
 * switches and errors move currentDecoderIndex, recreate workers or stop playback.
 */
package com.fenriro.sdk.playback.internal.avplayer.video

import android.content.Context
import android.opengl.GLES30
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.util.Size
import app.gl.GlUtils
import app.player.PlayerEvent
import com.fenriro.sdk.playback.PlayerState
import app.playback.RenderCommandQueue
import app.playback.RenderCommandQueue.Command
import playback.sync.VideoSyncController
import app.media.decode.DecoderFactory
import com.fenriro.sdk.ve.domain.VideoRecordRange
import app.editor.state.DecodeEvent
import app.editor.state.VideoDecoderWorker
import com.fenriro.sdk.ve.render.allocateTextures
import com.fenriro.sdk.ve.render.uploadTextures
import app.playback.decoder.VideoMessageHandler
import app.playback.decoder.VideoWorkerListener
import app.playback.decoder.WorkerBarrier
import app.playback.decoder.WorkerMessage
import app.playback.decoder.WorkerScheduler
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import kotlin.properties.Delegates

/**
 * Keeps all state on the thread that runs messageHandler; frames reach frameListener as
 * SingleTexture or TextureBuffer commands sized to drawSize.
 */
class AVPlayerVideo(
    val context: Context,
    val frameListener: RenderCommandQueue,
    var drawSize: Size,
    val decoderFactory: DecoderFactory,
    val sync: VideoSyncController
) {

    interface Listener {
        fun onPlayerEvent(event: PlayerEvent)
    }

    /**
     * Receives only source errors, raised when a surfaceless worker fails.
     */
    var listener: Listener? = null

    // The setter gets its own JVM name: setPlaying(Boolean) below starts and pauses playback.
    @set:JvmName("setPlayingFlag")
    var playing = false
    /**
     * Index into ranges of the last drawn frame, found by mediaId; the end-of-range step computes
     * the next range from it.
     */
    var rangeIndex = 0
    var positionMs = 0L
    var looping = false
    /**
     * Kept so disposeDecoder can tell whether the frame on screen still uses a disposed worker's
     * textures.
     */
    var lastCommand: Command? = null
    /**
     * Uptime in microseconds at which the next frame is due; queued draw messages use clockUs /
     * 1000 as their time in milliseconds.
     */
    var clockUs = 0L // playback clock in microseconds of uptime
    /**
     * Presentation time that clockUs is anchored to; -1 means the next frame restarts the anchor
     * from the current uptime.
     */
    var basePtsUs = -1L
    /**
     * Zero while playing; otherwise the uptime in microseconds when playback paused, so a new
     * instance starts paused.
     */
    var pausedAtUs = SystemClock.uptimeMillis() * 1000
    var awaitingFirstFrame = true
    var awaitingSwitch = false
    /**
     * Seek target of the current worker in microseconds, or -1; while it is set, checkFrameTime
     * drops every frame of that worker.
     */
    var seekTargetUs = -1L
    var playbackRate = 1f

    var ranges: List<VideoRecordRange> = emptyList()
    val messageHandler = VideoMessageHandler(WeakReference(this))

    val decoders = mutableListOf<VideoDecoderWorker>()
    var pendingDecoders: List<VideoDecoderWorker> = emptyList()
    var stopping: List<VideoDecoderWorker> = emptyList()
    var onDrained: (() -> Unit)? = null
    val yuvTextures = mutableMapOf<VideoDecoderWorker, IntArray>()
    /**
     * Tracks which worker ids are submitted and their thread ids; switchRange and keepSubmitted
     * use the key set of priorities to tell submitted workers apart.
     */
    val scheduler = WorkerScheduler(3)

    // Marks the current decoder as active and raises the priority of its thread
    var currentDecoderIndex: Int by Delegates.observable(0) { _, _, new ->
        decoders.getOrNull(new)?.let { worker ->
            scheduler.activeWorkerId.set(worker.workerId)
            // A thread id of -1 means the worker has no thread yet. The observer also runs when
            // the same index is assigned again.
            scheduler.priorities[worker.workerId]?.takeIf { it != -1 }?.let { threadId ->
                Process.setThreadPriority(threadId, -15)
            }
        }
    }

    /**
     * Blocks range updates while a shutdown started by onDrained is still waiting for workers to
     * stop.
     */
    fun canUpdateRanges(newRanges: List<VideoRecordRange>): Boolean {
        return this.ranges != newRanges && onDrained == null
    }

    /**
     * Returns the frame time when the frame should be shown, -1 to drop it or -2 when it lies past
     * the range end.
     */
    fun checkFrameTime(worker: VideoDecoderWorker, eventPtsUs: Long): Long {
        // The bounds are the overlap of the range's millisecond limits, scaled to microseconds,
        // and the worker's own currentRangeUs.
        val rangeStart = max(worker.videoRange.playFromMs * 1000L, worker.currentRangeUs.first)
        val rangeEnd = min(worker.videoRange.playToMs * 1000L, worker.currentRangeUs.last)
        // A seek past the range end is limited to the end, so a frame at the end can still satisfy
        // it.
        val targetUs = min(worker.seekPtsUs, rangeEnd)

        val isCurrent = decoders.getOrNull(currentDecoderIndex) == worker

        // A stopping worker, or a current worker still waiting for its seek to complete, has all
        // its frames dropped.
        if (worker.stopRequested || (isCurrent && seekTargetUs != -1L)) return -1L

        // The frame is past the end of the range
        val isSnappedBack = eventPtsUs / 1000L * 1000L > rangeEnd && !(isCurrent && awaitingSwitch && rangeEnd == targetUs)

        // The time is cut to whole milliseconds before the compare. With rangeEnd 5_000_000, a
        // frame at 5_000_400 stays in range, while one at 5_001_000 returns -2. The exception
        // keeps the final frame when a switch seeks exactly to the range end.
        if (isSnappedBack) {
            return -2L
        }

        // On the current worker, frames before the seek target are skipped; frames before the
        // range start are skipped on any worker.
        return when {
            isCurrent && targetUs > eventPtsUs -> -1L
            eventPtsUs < rangeStart -> -1L
            else -> eventPtsUs
        }
    }

    /**
     * Each worker gets its own barrier factory and listener but shares messageHandler, so all its
     * events return to handleMessage.
     */
    fun createDecoder(range: VideoRecordRange, surfaceless: Boolean): VideoDecoderWorker {
        val callback = VideoWorkerListener(surfaceless, this)
        return VideoDecoderWorker(context, decoderFactory, { WorkerBarrier() }, drawSize, range, callback, messageHandler)
    }

    // Stops the worker and releases or handles the events it still holds.
    fun releaseDecoder(worker: VideoDecoderWorker) {
        worker.stopDecoding()
        // Cancelled messages were still queued, and drained ones were deferred. Each one holds a
        // texture lock or a codec buffer that must be given back.
        val cancelled = messageHandler.cancelWorker(worker)
        val drained = messageHandler.drainDeferred(worker)

        for (msg in cancelled + drained) {
            when (val state = msg.data) {
                is DecodeEvent.TextureEvent -> state.lock.unlock()
                is DecodeEvent.BufferEvent -> worker.decoder.releaseBuffer(state.dataIndex)
                is DecodeEvent.FinishedEvent, is DecodeEvent.ErrorEvent -> {
                    // Process the message through the main handler if it was deferred
                    handleMessage(msg)
                }
                else -> Log.w("AVPlayerVideo", "Unhandled state - $state")
            }
        }
    }

    /**
     * Does nothing for an index outside ranges or when no workers exist.
     */
    fun switchRange(index: Int, timeUs: Long) {
        if (index < 0 || index >= ranges.size || decoders.isEmpty()) return

        val range = ranges[index]
        // timeUs is bounded by the range's millisecond limits and then scaled by 1000. With
        // playFromMs 2000, playToMs 8000 and 9500, the seek goes to 8_000_000.
        val clampedUs = timeUs.coerceIn(range.playFromMs, range.playToMs)

        awaitingSwitch = true
        // A single range keeps its worker, so it always takes the second branch and seeks in
        // place.
        if (currentDecoderIndex != index && !(ranges.size == 1 && currentDecoderIndex in decoders.indices)) {
            currentDecoderIndex = index
            val currentWorker = decoders[currentDecoderIndex]
            seekTargetUs = clampedUs * 1000L
            currentWorker.seek(seekTargetUs)
            applyPending(currentWorker)
            basePtsUs = -1L
            awaitingFirstFrame = true

            // Workers already submitted to the scheduler are stopped and tracked in
            // pendingDecoders; the others just seek back to their range start.
            val keptWorkerIds = scheduler.priorities.keys.toSet()
            val others = (decoders - currentWorker).partition { it.workerId in keptWorkerIds }
            for (worker in others.second) {
                worker.seek(worker.videoRange.playFromMs * 1000L)
            }
            // When the last pending worker reports finished, the non-current branch of
            // handleMessage prefetches and flushes the new current worker.
            pendingDecoders = others.first
            others.first.forEach(::releaseDecoder)
        } else {
            val currentWorker = decoders[currentDecoderIndex]
            seekTargetUs = clampedUs * 1000L
            currentWorker.seek(seekTargetUs)
            applyPending(currentWorker)
            basePtsUs = -1L
            awaitingFirstFrame = true

            // Every other worker is rewound to its range start and its held frames released, so it
            // is ready when playback reaches its range.
            for (worker in decoders - currentWorker) {
                worker.seek(worker.videoRange.playFromMs * 1000L)
                applyPending(worker)
            }
            scheduler.scheduleWorker(currentWorker.workerId, currentWorker)
        }
        sync.setPlayerState(PlayerState.LOADING)
    }

    /**
     * Needs a worker at currentDecoderIndex when resuming.
     */
    fun setPlaying(newPlaying: Boolean) {
        if (playing == newPlaying) return
        if (newPlaying) {
            playing = true
            // The pause length is added to the clock so frames keep their spacing. Paused at
            // uptime 10_000_000 µs and resumed at 12_500_000 µs, clockUs grows by 2_500_000.
            val pausedDuration = if (pausedAtUs != 0L && clockUs != 0L) {
                SystemClock.uptimeMillis() * 1000 - pausedAtUs
            } else {
                0L
            }
            pausedAtUs = 0L
            clockUs += pausedDuration
            val worker = decoders[currentDecoderIndex]
            // Releases draw messages that were held back while paused.
            messageHandler.flushDeferred(worker)
            sync.setPlayerState(PlayerState.LOADING)
            prefetchDecoders()
        } else {
            playing = false
            pausedAtUs = SystemClock.uptimeMillis() * 1000
            sync.setPlayerState(PlayerState.IDLE)
        }
    }

    /**
     * Submits up to three workers starting at the current one, wrapping around. With five workers
     * and current index 3, these are 3, 4 and 0. With fewer workers, some are submitted twice.
     */
    fun prefetchDecoders() {
        if (decoders.isEmpty()) return
        for (i in 0 until 3) {
            val idx = (currentDecoderIndex + i) % decoders.size
            val nextWorker = decoders.getOrNull(idx)
            if (nextWorker != null) {
                // Every submission is keyed by the current worker's id.
                scheduler.scheduleWorker(decoders[currentDecoderIndex].workerId, nextWorker)
            }
        }
    }

    // Disposes the workers not submitted to the scheduler and stops the others.
    fun keepSubmitted(workers: Iterable<VideoDecoderWorker>) {
        // Workers still submitted are stopped and must drain; the handler removes each from
        // stopping, and onDrained runs once the list is empty.
        val retained = scheduler.priorities.keys.toSet()
        val (keep, drop) = workers.partition { it.workerId in retained }
        drop.forEach(::disposeDecoder)
        stopping = keep
        keep.forEach(::releaseDecoder)
    }

    /**
     * Returns null when the worker has nothing to dispose, so no surface or texture is released.
     */
    fun disposeDecoder(worker: VideoDecoderWorker): Unit? {
        val dispose = worker.dispose()

        messageHandler.cancelWorker(worker)
        messageHandler.drainDeferred(worker)

        // Restore priority
        scheduler.restorePriority(worker)

        // Clear the frame listener if this worker was the one providing
        // the current active hardware frame.
        val isCurrentCommand = when (val cmd = lastCommand) {
            is Command.SingleTexture -> dispose?.texture == cmd.texture
            is Command.TextureBuffer -> yuvTextures[worker].contentEquals(cmd.textures)
            else -> false
        }
        // Enqueuing null takes the frame off the render queue before its textures are deleted
        // below.
        if (isCurrentCommand) {
            frameListener.enqueue(null)
        }

        // cleanup YUV textures
        yuvTextures[worker]?.let { textures ->
            GLES30.glDeleteTextures(textures.size, textures, 0)
            GlUtils.logGlError("Clear YUV Textures")
        }
        yuvTextures.remove(worker)

        // Surface and SurfaceTexture are released before their texture is deleted.
        return dispose?.let {
            it.surface?.release()
            it.surfaceTexture?.release()
            GlUtils.deleteTextures(dispose.texture)
        }
    }

    /**
     * Unlike releaseDecoder, finished and error events are not handled again; they only restore
     * scheduling priority.
     */
    fun applyPending(worker: VideoDecoderWorker) {
        val cancelled = messageHandler.cancelWorker(worker)
        val pending = messageHandler.drainDeferred(worker)
        for (m in (cancelled + pending)) {
            applyEvent(m.data, worker)
        }
    }

    /**
     * Frees the resource a decode event holds: texture events unlock their lock, buffer events
     * return the codec buffer.
     */
    fun applyEvent(event: DecodeEvent, worker: VideoDecoderWorker) {
        when (event) {
            is DecodeEvent.TextureEvent -> event.lock.unlock()
            is DecodeEvent.BufferEvent -> worker.decoder.releaseBuffer(event.dataIndex)
            is DecodeEvent.ErrorEvent, is DecodeEvent.FinishedEvent -> {
                scheduler.restorePriority(worker)
            }
            else -> Log.w("AVPlayerVideo", "Unhandled state - $event")
        }
    }

    /**
     * Codes: -1 drop, -2 past range end, -3 finished, -4 error, -5 seek completed. Any value of
     * zero or more is the frame time, so a frame at time 0 is still drawn.
     */
    fun eventTimeOrCode(event: DecodeEvent, worker: VideoDecoderWorker): Long {
        return when (event) {
            is DecodeEvent.TextureEvent -> checkFrameTime(worker, event.presentationTimeUs)
            is DecodeEvent.BufferEvent -> checkFrameTime(worker, event.presentationTimeUs)
            is DecodeEvent.SeekPerformedEvent -> -5L
            is DecodeEvent.ErrorEvent -> -4L
            is DecodeEvent.FinishedEvent -> -3L
        }
    }

    /**
     * A worker whose callback uses no surface decodes into buffers, which are uploaded as YUV
     * textures.
     */
    fun isSurfaceless(worker: VideoDecoderWorker): Boolean = !worker.callback.usesSurface()

    /**
    * Handles the messages of the decoder workers: decoded data, which is timed
    * against the playback clock, and frames that are due to be drawn.
    * Also handles the end of a range and decoder errors.
    */
    fun handleMessage(msg: WorkerMessage) {
        when (msg) {
            is WorkerMessage.SendDrawFrame -> {
                val worker = msg.worker
                val event = msg.data
                // The frame time was fixed when the draw was scheduled and is carried in the
                // message.
                val pts = msg.initialPresentationTimeUs

                // Establish playback time base on the first rendered frame
                if (basePtsUs == -1L) {
                    clockUs = SystemClock.uptimeMillis() * 1000
                    basePtsUs = pts
                }

                positionMs = pts / 1000L
                // Yields -1 when no range has this mediaId.
                rangeIndex = ranges.indexOfFirst { it.mediaId == worker.videoRange.mediaId }
                sync.setPlayerState(if (playing) PlayerState.PLAYING else PlayerState.IDLE)

                // The sync controller may push the clock back or ahead for this position.
                clockUs += sync.computeWaitTime(rangeIndex, positionMs)

                // Execute video commands
                frameListener.prepare()

                // Both kinds of frame get the range's rotation and draw parameters and the current
                // drawSize.
                val command: Command = when (event) {
                    is DecodeEvent.TextureEvent -> {
                        Command.SingleTexture(
                            texture = event.texName,
                            params = event.params.apply {
                                rotation = worker.videoRange.rotation.angle
                                viewSize = drawSize
                                drawParams = worker.videoRange.drawParams
                            }
                        )
                    }
                    is DecodeEvent.BufferEvent -> {
                        Command.TextureBuffer(
                            textures = yuvTextures.getOrPut(worker) { IntArray(3) }.apply {
                                // The three texture names start at zero, so the first buffer
                                // creates and sizes them; later buffers only upload into them.
                                if (all { it == 0 }) {
                                    GlUtils.createTextures(this)
                                    allocateTextures(event.params, this)
                                }
                                uploadTextures(event.params, this, event.data)
                            },
                            data = event.data,
                            params = event.params.apply {
                                rotation = worker.videoRange.rotation.angle
                                viewSize = drawSize
                                drawParams = worker.videoRange.drawParams
                            }
                        )
                    }
                    else -> throw IllegalStateException("Unsupported")
                }

                lastCommand = command
                // Pass the frame to the frame listener
                frameListener.enqueue(command)

                // The frame's resource is released only after the command is queued.
                applyEvent(event, worker)
                sync.notifyTrackChanged()
                messageHandler.flushDeferred(worker)

                awaitingFirstFrame = false

                // A frame drawn while paused restarts the pause time, so on resume the clock moves
                // only by the time since this draw.
                if (pausedAtUs != 0L) pausedAtUs = SystemClock.uptimeMillis() * 1000
            }
            is WorkerMessage.SendDecodedData -> {
                val worker = msg.worker
                val event = msg.data
                // Gives -1 for a worker no longer in decoders, which then goes down the
                // non-current branch.
                val decoderIndex = decoders.indexOf(worker)

                // Events of the current decoder
                if (decoderIndex == currentDecoderIndex) {
                    val code = eventTimeOrCode(event, worker)
                    when (code) {
                        -1L -> applyEvent(event, worker)
                        -2L -> {
                            worker.stopDecoding()
                            applyEvent(event, worker)
                        }
                        -3L -> {
                            disposeDecoder(worker)
                            // The finished worker is replaced by a fresh one for the same range,
                            // so the range can play again later.
                            decoders[decoderIndex] = createDecoder(worker.videoRange, isSurfaceless(worker))
                            val rIndex = rangeIndex
                            // With three ranges and rangeIndex 2, looping gives 0 while
                            // non-looping gives 2, which equals rIndex and ends playback.
                            val toIndex = if (looping) (rIndex + 1) % ranges.size else (rIndex + 1).coerceAtMost(ranges.lastIndex)
                            val nextWorkerIndex = if (looping) (currentDecoderIndex + 1) % decoders.size else (currentDecoderIndex + 1).coerceAtMost(decoders.lastIndex)

                            currentDecoderIndex = nextWorkerIndex
                            basePtsUs = -1L

                            if (rIndex == toIndex && !looping) {
                                setPlaying(false)
                                sync.setPlayerState(PlayerState.FINISHED)
                            } else {
                                // Wrapping back to the first range resets the sync positions.
                                if (toIndex == 0) {
                                    sync.resetPositions()
                                    sync.flush()
                                }
                                sync.setPlayerState(PlayerState.LOADING)
                                prefetchDecoders()
                                messageHandler.flushDeferred(decoders[currentDecoderIndex])
                            }
                        }
                        -4L -> {
                            disposeDecoder(worker)
                            // A surfaceless worker has no further fallback and the error goes to
                            // the listener; a surface worker is retried without a surface.
                            if (isSurfaceless(worker)) {
                                listener?.onPlayerEvent(PlayerEvent.PlayerError.Source("", null))
                            } else {
                                // Recreate as a surfaceless decoder and resume from the last position
                                val newWorker = createDecoder(worker.videoRange, surfaceless = true)
                                // Resumes from the clock anchor, or from 0 when the anchor is
                                // unset.
                                seekTargetUs = basePtsUs.coerceAtLeast(0L)
                                newWorker.seek(seekTargetUs)
                                basePtsUs = -1L

                                awaitingFirstFrame = true
                                scheduler.scheduleWorker(newWorker.workerId, newWorker)
                                decoders[currentDecoderIndex] = newWorker
                            }
                        }
                        -5L -> {
                            // Just check which frames to release
                            applyPending(worker)
                            val e = event as DecodeEvent.SeekPerformedEvent
                            // Only the completion of the latest seek clears the target, so the
                            // completion of an earlier seek does not unblock dropping.
                            if (e.seekPositionUs == seekTargetUs) {
                                seekTargetUs = -1L
                            }
                        }
                        else -> {
                            // A frame in range means any pending switch has produced output.
                            awaitingSwitch = false
                            val pts = code

                            // Initialize the clock on the first frame
                            if (basePtsUs == -1L) {
                                clockUs = SystemClock.uptimeMillis() * 1000
                                basePtsUs = pts
                            }

                            // Advance virtual clock based on time delta and playback speed
                            if (pts >= basePtsUs) {
                                val deltaUs = pts - basePtsUs
                                basePtsUs += deltaUs
                                // Frame spacing is divided by the rate. With the anchor at
                                // 1_000_000, pts 1_033_333 and rate 2, the clock moves by 16_667
                                // µs.
                                clockUs += (deltaUs / playbackRate).roundToLong()

                                // Schedule the frame to be drawn at its clock time
                                if (!sync.isFrameLate(clockUs)) {
                                    clockUs = sync.alignTime(clockUs)
                                    val drawMsg = WorkerMessage.SendDrawFrame(worker, event, pts)

                                    // Returning here keeps the frame held until the draw message
                                    // releases it; a late or backward frame is released below
                                    // instead.
                                    messageHandler.enqueue(drawMsg, clockUs / 1000L)
                                    return
                                } else {
                                    sync.onSkipFrame()
                                }
                            }
                            // Just release the current frame
                            applyEvent(event, worker)
                        }
                    }
                } else {
                    // Intercept pending decoders or lookahead decoders
                    val decoderIndex = decoders.indexOf(worker)
                    // The current worker's seek state does not apply here; only stop requests and
                    // range bounds drop frames.
                    val code = eventTimeOrCode(event, worker)

                    when (code) {
                        -1L -> {
                            applyEvent(event, worker)
                        }
                        -2L -> {
                            applyEvent(event, worker)
                            worker.stopDecoding()
                        }
                        -3L -> {
                            disposeDecoder(worker)
                            // A worker already dropped from decoders is disposed but not replaced.
                            if (decoderIndex != -1) {
                                decoders[decoderIndex] = createDecoder(worker.videoRange, isSurfaceless(worker))
                            }
                            pendingDecoders -= worker
                            // A switch waits until every worker stopped by switchRange has
                            // finished before starting the new current worker.
                            if (awaitingSwitch && pendingDecoders.isEmpty()) {
                                // all pending decoders are drained - can prefetch
                                prefetchDecoders()
                                decoders.getOrNull(currentDecoderIndex)?.let {
                                    messageHandler.flushDeferred(it)
                                }
                            }
                            stopping -= worker
                        }
                        -4L -> {
                            disposeDecoder(worker)
                            // Recreate the decoder with a surface
                            if (decoderIndex != -1) {
                                // Unlike the current-worker error path, a non-current worker is
                                // recreated with a surface.
                                decoders[decoderIndex] = createDecoder(worker.videoRange, surfaceless = false)
                            }
                            stopping -= worker
                        }
                    }

                    // Once every stopping worker has drained, scheduling ends and the callback
                    // runs once.
                    if (onDrained != null && stopping.isEmpty()) {
                        scheduler.priorities.clear()
                        scheduler.executor.shutdown()
                        onDrained?.invoke()
                        onDrained = null
                    }

                    // Frames from these workers are queued at the current clock time, which is not
                    // advanced.
                    if (code >= 0L) {
                        // pass the drawMsg to the delayed message queue
                        val drawMsg = WorkerMessage.SendDrawFrame(worker, event, code)
                        messageHandler.enqueue(drawMsg, clockUs / 1000L)
                    }
                }
            }
        }
    }
}
