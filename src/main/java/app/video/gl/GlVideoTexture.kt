/*
 * Runs a video decoder on a background TerminableThread that feeds the texture's surface, pacing
 * each frame against one of three clocks: the external syncTimeNs, the audio source's play time,
 * or wall time since startTimeNs. prepareAndPlay and seekTo never edit the live VideoDecoderState;
 * they build a pooled copy, change it, publish it in videoDecoderState and call wakeDecoder so the
 * loop reads the new state. Each loop pass consumes a pending seekTarget, seeks both sources,
 * pulls one frame and waits for its presentation time. It then applies any pause or play request
 * once and waits on the latch lock. An optional audio thread fills the track buffer under the same
 * seekLock, so seeks, pause/play and audio filling never overlap.
 */
package app.video.gl

import android.graphics.SurfaceTexture
import android.util.Log
import app.audio.pcm.Latch
import app.lazy.list.pool.ObjectPool
import app.lazy.list.pool.PoolItem
import intent.extras.DecodeGate
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.utils.TerminableThread
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * OpenGL texture backed by a video decoder.
 *
 * - Uses [SurfaceTexture] to receive decoded video frames
 * - Supports optional audio decoding
 * - Runs video decoding in [TerminableThread][TerminableThread]
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
open class GlVideoTexture(
    width: Int = 1,
    height: Int = 1,
) : BaseGlTexture(
    width,
    height
), SurfaceTexture.OnFrameAvailableListener {

    /**
     * Written by control threads and by the decoder loop; false makes the loop return at its next
     * check and stops the audio loop from filling.
     */
    @Volatile
    var textureUpdate = false
    /**
     * Presentation time in ns of the last pulled frame; -1 when pullNextFrame reported no frame
     * time.
     */
    var lastFrameTime = 0L
    /**
     * Keeps the audio loop alive; clearing it lets that loop end on its own.
     */
    var audioDecoding = false

    /** Turns on the audio thread when playback starts */
    var playAudio = false

    /**
     * Replaced only when the current thread is null or no longer running; both references are
     * dropped on release.
     */
    var videoThread: TerminableThread? = null
    var audioThread: TerminableThread? = null
    /**
     * Kept as vals so every new TerminableThread reuses the same loop body.
     */
    val videoFrameLoop: (Latch) -> Unit = { doExtractVideoFrames(it) }
    val audioFrameLoop: (Latch) -> Unit = { fillAudioTrackBuffer(it) }

    /**
     * Fair lock that serializes source seeks, pause/play, audio buffer filling and the
     * textureUpdate toggles in releaseResources.
     */
    val seekLock = ReentrantLock(true)
    /**
     * Serializes wakeDecoder with the loop waking itself, so pendingWake and wakeLoop are read and
     * changed together.
     */
    val threadLock = ReentrantLock(true)
    val frameSignal = DecodeGate(false)
    /**
     * Set by wakeDecoder; the paused-seek wait treats clearing it as the signal that the frame
     * wait is over.
     */
    val pendingWake = AtomicBoolean(false)
    /**
     * Replaced as a whole by control methods; the loop takes a snapshot of it once per pass.
     */
    var videoDecoderState = VideoDecoderState()
    /**
     * One-shot requests that the loop consumes with compareAndSet after each pull.
     */
    var pauseRequested = AtomicBoolean(false)
    var playRequested = AtomicBoolean(false)

    /**
     * External clock in ns, reset to 0 by prepareAndPlay and used only while usesAudioClock() is
     * true.
     */
    var syncTimeNs = 0L
    var useAudioClock = false

    var videoSource: VideoSource? = null
    var audioSource: AudioSource? = null

    /**
     * Wall-clock origin: the fallback clock is nanoTime minus this value.
     */
    var startTimeNs = System.nanoTime()
    var onFrameListener: ((GlVideoTexture) -> Unit)? = null

    /**
     * The decoder starts only when a video source is already set; otherwise a later prepareAndPlay
     * or seekTo starts it.
     */
    override fun onTextureBound(textureId: Int) {
        super.onTextureBound(textureId)
        if (videoSource != null) {
            startVideoDecoder()
        }
        surfaceTexture?.setOnFrameAvailableListener(this)
    }

    /**
     * State times are in nanoseconds, while source calls take microseconds, hence every /1000; for
     * example a seekTarget of 2_000_000_000 becomes seekTo(2_000_000). A seek that yields no frame
     * ends the method through return.
     */
    private fun doExtractVideoFrames(loop: Latch): Unit = with(videoSource) {
        if (this == null) return
        setSize(width, height)

        // Wait until the output surface is available
        while (loop.enabled && this@GlVideoTexture.surface == null) {
            // Polls every 1 ms until the texture has a surface or the latch is disabled.
            Thread.sleep(1L)
        }
        // Set true so that the first pass does not return at the textureUpdate check.
        textureUpdate = true
        startTimeNs = System.nanoTime()

        while (loop.enabled) {
            if (!textureUpdate) return
            val surface = this@GlVideoTexture.surface ?: return
            // Hands the texture's current surface to the video source on every pass.
            this.surface = surface

            val xState = videoDecoderState
            val syncTime = syncTimeNs
            // A state built by seekTo has neither playing nor paused set, so this marks a pure
            // seek.
            val justSeek = !xState.playing && !xState.paused
            val seekTime = xState.seekTarget
            // The seek is consumed on the shared object unless seeking is in progress; seekTime
            // keeps the value for this pass.
            if (!xState.seeking) xState.seekTarget = -1L

            if (seekTime >= 0) {
                xState.currentPosition = seekTime
                seekLock.withLock {
                    seekTo(seekTime / 1000L, 0)
                    audioSource?.seekTo(seekTime / 1000L, 0)
                }
            }

            pullFrame@ do {
                if (isDecoderRunning()) {
                    val paused = xState.paused
                    // Decodes while playing, while seeking, or once after a consumed seek; a
                    // paused state with no seek only idles.
                    if (!paused || xState.seeking || seekTime >= 0L) {
                        var latestTime = -1L
                        // In paused or seeking mode the pull starts at seekTarget with an end of
                        // 0; otherwise it spans rangeStart to rangeEnd.
                        var startTime = if (paused || xState.seeking) xState.seekTarget else xState.rangeStart
                        var endTime = if (paused || xState.seeking) 0L else xState.rangeEnd
                        if (usesAudioClock()) {
                            // Never starts earlier than two frame durations before the sync clock:
                            // with sync 1_000_000_000 and two frames lasting 66_000_000, the start
                            // is at least 934_000_000.
                            startTime = startTime.coerceAtLeast(syncTime - framesDurationInNanoseconds(2))
                        }

                        // The Boolean result says whether a frame came; the callback converts its
                        // µs timestamp to ns.
                        textureUpdate = pullNextFrame(startTime / 1000L, endTime / 1000L) {
                            latestTime = it.presentationTimeUs * 1000L
                        }

                        // After a seek that produced no frame, the loop stops and lowers
                        // frameSignal.
                        if (justSeek && latestTime < 0L) {
                            // Block thread until seek interrupts it ...
                            textureUpdate = false
                            frameSignal.setSignaled(false)
                            return
                        }

                        hasNewFrame.set(true)
                        ++frameCount
                        needsDraw.set(true)
                        lastFrameTime = latestTime

                        // Wait for next synchronised start-point
                        while (loop.enabled) {
                            val state = videoDecoderState
                            val frameTime = latestTime
                            // Only an uninterrupted state waits: while playing it waits for the
                            // frame time, while stopped after a seek it waits for a wake, and any
                            // pending seek, pause or seeking ends the wait at once.
                            val reached = if (state.seekTarget < 0L && !state.paused && !state.seeking) {
                                if (state.playing) {
                                    // Wait for the presentation time of the frame, at most 10 ms at a time
                                    val waitMs = (frameTime - getCurrentTimeNs()) / 1000000
                                    if (waitMs > 0L) Thread.sleep(waitMs.coerceAtMost(10L))
                                    getCurrentTimeNs() >= frameTime
                                } else if (frameTime >= state.seekStart) {
                                    // Wakes its own loop unless a wake is already pending, under
                                    // the same lock as wakeDecoder.
                                    threadLock.withLock {
                                        val thread = videoThread
                                        if (thread != null && !pendingWake.get()) thread.wakeLoop()
                                    }
                                    // The wait counts as done only when a pending wake was just
                                    // cleared.
                                    pendingWake.compareAndSet(true, false)
                                } else {
                                    true
                                }
                            } else {
                                true
                            }
                            if (reached) break

                            // If the audio clock drifted so that the frame falls outside two frame
                            // durations of it, a seek to the sync time is scheduled and the wait
                            // ends.
                            if (usesAudioClock()) {
                                val frameDuration = framesDurationInNanoseconds(2)
                                val currentSyncTime = syncTimeNs
                                startTime = startTime.coerceAtLeast(currentSyncTime - frameDuration)
                                endTime = endTime.coerceAtMost(currentSyncTime + frameDuration)
                                if (startTime > latestTime || endTime < latestTime) {
                                    videoDecoderState.seekTarget = currentSyncTime
                                    break
                                }
                            }
                        }

                        // A time of zero or below counts as no frame and puts the position at
                        // rangeEnd.
                        val latestTimestamp = if (latestTime > 0L) latestTime else null
                        xState.currentPosition = latestTimestamp ?: xState.rangeEnd

                        if (xState.playing) {
                            // When playing stops yielding frames, both sources rewind to
                            // rangeStart; restartOnSeek decides whether playback restarts there or
                            // the position stays at rangeEnd.
                            if (!textureUpdate) {
                                // Decoder delivered no further frame: rewind to the range start
                                seekLock.withLock {
                                    seekTo(xState.rangeStart / 1000L, 0)
                                    audioSource?.seekTo(xState.rangeStart / 1000L, 0)
                                }
                                xState.currentPosition = if (xState.restartOnSeek) {
                                    playRequested.set(true)
                                    xState.rangeStart
                                } else {
                                    xState.rangeEnd
                                }
                            }
                        } else {
                            // Seek mode stop ...
                            frameSignal.setSignaled(false)
                        }
                        // Leaves the one-pass block and skips the idle sleep below.
                        break@pullFrame
                    }
                }

                // Decoder not running or paused, wait before polling again
                val frameDelay = xState.frameDelayMs
                // With the default frameDelayMs of 30, an idle loop polls about every 30 ms.
                if (frameDelay != 0L) Thread.sleep(frameDelay)
            } while (false)

            if (pauseRequested.compareAndSet(true, false)) {
                seekLock.withLock {
                    pause()
                    audioSource?.pause()
                }
            }
            if (playRequested.compareAndSet(true, false)) {
                // Shifts the wall clock so that getCurrentTimeNs equals rangeStart at the moment
                // play resumes.
                startTimeNs = System.nanoTime() - xState.rangeStart
                textureUpdate = true
                seekLock.withLock {
                    play()
                    audioSource?.play()
                }
            }

            // Waits up to one second on the latch lock, so the loop re-checks its state at least
            // that often.
            synchronized(loop.lock) {
                if (loop.enabled && loop.fired) {
                    try {
                        (loop.lock as Object).wait(1000L)
                    } catch (e: InterruptedException) {
                        // An interrupted wait just continues the loop
                    }
                }
            }
        }

        // No audio without video
        audioThread?.terminate()
    }

    /**
     * Spins while audioDecoding is set, filling the buffer only when the state is neither paused
     * nor seeking, frames are flowing and the decoder runs.
     */
    private fun fillAudioTrackBuffer(loop: Latch): Unit = with(audioSource) {
        if (this == null) return
        while (loop.enabled && audioDecoding) {
            seekLock.withLock {
                val xState = videoDecoderState
                if (!(xState.paused || xState.seeking) && textureUpdate && isDecoderRunning()) {
                    fillAudioTrackBuffer(
                        0L,
                        if (xState.paused || xState.seeking) 0L else xState.rangeEnd
                    )
                }
            }
        }
    }

    /**
     * Sources are captured first, so the release callbacks still see them after the fields are
     * cleared; this method does not terminate the threads itself.
     */
    override fun onRelease() {
        surfaceTexture?.setOnFrameAvailableListener(null)

        val videoSrc = videoSource
        val audioSrc = audioSource

        audioThread?.onTerminated = { audioSrc?.release() }
        audioThread = null
        videoThread?.onTerminated = { videoSrc?.release() }
        videoThread = null

        videoSource = null
        audioSource = null

        super.onRelease()
    }

    /**
     * Returns current playback position based on elapsed time
     */
    fun getCurrentTimeNs(): Long {
        // The audio clock wins while it is in use; otherwise a paused state reports its stored
        // position, active audio reports its play time, and the wall clock is the last fallback.
        return when {
            usesAudioClock() -> syncTimeNs
            else -> {
                val aSrc = audioSource
                val xState = videoDecoderState
                when {
                    xState.paused -> xState.currentPosition
                    audioDecoding && aSrc != null -> aSrc.playTimeInNanoseconds
                    else -> System.nanoTime() - startTimeNs
                }
            }
        }
    }

    /**
     * The external sync clock is used only while the state is playing.
     */
    fun usesAudioClock() = useAudioClock && videoDecoderState.playing


    /* *********************************************************************************************
     * Controls
     * ********************************************************************************************/

    open fun prepareAndPlay(
        startTime: Long,
        softVideoSyncReset: Boolean,
        restartOnSeek: Boolean
    ) {
        // Exactly one of the two requests is set: a soft reset resumes playback, while any other
        // call pauses the sources at the loop's next pass.
        pauseRequested.set(!softVideoSyncReset)
        playRequested.set(softVideoSyncReset)

        val videoSrc = videoSource
        if (videoSrc == null) return
        syncTimeNs = 0L
        if (playAudio) {
            // Turn on audio-thread
            setAudioEnabled(true)
            audioSource?.playAsOutput = true
        }

        // Works on a pooled copy so the loop never sees a half-updated state.
        val xState = VideoDecoderState.copyFrom(videoDecoderState)
        // Reset values ...
        xState.restartOnSeek = restartOnSeek
        xState.playing = true
        xState.seeking = false
        xState.paused = false

        // Update seekTarget ...
        val frameDuration = videoSrc.framesDurationInNanoseconds(2)
        if (startTime >= 0L) {
            val realTime = startTime.coerceAtLeast(xState.rangeStart)
            // Seeks only when the target lies more than two frame durations from the current
            // position; with position 5_000_000_000 and duration 66_000_000, a target of
            // 5_050_000_000 keeps playing in place.
            if (realTime - frameDuration > xState.currentPosition || realTime + frameDuration < xState.currentPosition) {
                // Set seek to new position!
                xState.seekTarget = realTime
                xState.currentPosition = realTime
            }
        }

        // The order matters: publish the state, wake the loop, make sure a thread runs, then reset
        // the wall clock.
        videoDecoderState = xState
        wakeDecoder()
        startVideoDecoder()
        startTimeNs = System.nanoTime()
        textureUpdate = true
    }

    /**
     * Disabling while audio is decoding only clears the flag, and the audio loop then exits by
     * itself; terminateNow runs only when decoding was already off.
     */
    fun setAudioEnabled(enabled: Boolean) {
        if (enabled && !audioDecoding) {
            // Turn on audio-thread
            audioDecoding = true
            if (audioThread == null || !audioThread!!.isRunning) {
                val thread = TerminableThread("audio decoder", audioFrameLoop)
                thread.start()
                audioThread = thread
            }
        }

        if (!enabled && !audioDecoding) {
            // Shutdown audio thread
            audioThread?.terminateNow()
            audioThread = null
        }

        audioDecoding = enabled
    }

    /**
     * If the video thread crashes, the handler swaps the source's decoder and starts a fresh
     * thread, which also restarts audio when audio decoding is on.
     */
    fun startVideoDecoder() {
        if (videoThread == null || !videoThread!!.isRunning) {
            // Start video-thread
            val thread = TerminableThread("video decoder", videoFrameLoop)
            thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e ->
                Log.e("PESDK-Video-Decoder", "Video thread crashed, retry decoding with other decoder", e)
                videoSource?.swapBrokenDecoder()
                startVideoDecoder()
            }
            thread.start()
            videoThread = thread

            if (audioDecoding && (audioThread == null || !audioThread!!.isRunning)) {
                // Start audioDecoding thread
                val audio = TerminableThread("audio decoder", audioFrameLoop)
                audio.start()
                audioThread = audio
            }
        }
    }

    /**
     * Builds a state with playing and paused both false, which the loop treats as a pure seek: it
     * shows one frame at timeNs and then waits.
     */
    open fun seekTo(
        timeNs: Long,
    ) {
        // Updating seek Position.
        VideoDecoderState.copyFrom(videoDecoderState).apply {
            playing = false
            seekTarget = timeNs
            seekStart = timeNs
            currentPosition = timeNs
            paused = false
        }.let {
            videoDecoderState = it
            wakeDecoder()
        }

        // Make audio wait until after seek new time ...
        setAudioEnabled(false)
        audioSource?.playAsOutput = false

        // Start the video thread again if the texture is bound
        if (textureBound && textureId != -1) {
            startVideoDecoder()
        }
    }

    /**
     * A fully idle state (not playing, not paused, not seeking, no seek target) needs no wake.
     */
    fun wakeDecoder() {
        threadLock.withLock {
            val xState = videoDecoderState
            when {
                xState.playing.not() &&
                        xState.paused.not() &&
                        xState.seeking.not() &&
                        xState.seekTarget < 0L -> {
                    // no op ...
                }

                else -> {
                    pendingWake.set(true)
                    videoThread?.wakeLoop()
                }
            }
        }
    }

    /**
     * With [wait], waits while the decoder thread runs until it has delivered a frame; true when a
     * frame is there.
     */
    fun blockingReady(wait: Boolean): Boolean {
        // Polls every 1 ms and gives up once the video thread stops running.
        while (wait && !hasNewFrame.get() && videoThread?.isRunning == true) {
            Thread.sleep(1L)
        }
        return hasNewFrame.get()
    }

    /**
     * Forwards each new surface frame to the listener, if one is set.
     */
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) = onFrameListener?.invoke(this) ?: Unit

    /**
     * With recycle, the threads are terminated and the sources released right away; otherwise each
     * source is released by its thread's onTerminated callback.
     */
    open fun releaseResources(
        recycle: Boolean
    ) {
        seekLock.withLock {
            // Stops the loops from updating while the threads are shut down; the flag is set true
            // again afterwards.
            textureUpdate = false
        }
        frameSignal.setSignaled(true)

        if (recycle) {
            // Recycle mode -> turn off all threads before releasing video and audio sources!
            videoThread?.terminate()
            videoThread = null
            audioThread?.terminate()
            audioThread = null
            videoSource?.release()
            audioSource?.release()
        } else {
            // Live mode -> release video and audio sources once the threads are terminated!
            val videoSrc = videoSource
            val audioSrc = audioSource

            audioThread?.onTerminated = { audioSrc?.release() }
            audioThread?.terminate()
            audioThread = null
            videoThread?.onTerminated = { videoSrc?.release() }
            videoThread?.terminate()
            videoThread = null
        }

        seekLock.withLock {
            frameSignal.setSignaled(true)
            textureUpdate = true
        }

        // Reset decoder values
        videoDecoderState = VideoDecoderState.acquire()
    }

    /**
     * A pooled, mutable snapshot of the decoder's mode and positions, with all times in
     * nanoseconds.
     */
    class VideoDecoderState : PoolItem {
        /** Sets the video thread to automatically restart if seek time reaches end of range */
        var restartOnSeek = true

        var stalled = false

        /** Is the video in seek state? */
        var seeking = false

        /** Is the video in play state? */
        var playing = true

        /** Pending seek position in nanoseconds, -1 if none */
        var seekTarget = -1L

        /** Idle delay of the decoder loop in milliseconds */
        var frameDelayMs = 30L

        /** timestamp to realign the video after a seek */
        var seekStart = 0L

        var paused = false

        /** range timestamp start ... */
        var rangeStart = 0L

        /** range timestamp end ... */
        var rangeEnd = 0L

        /** current position  ...*/
        var currentPosition = 0L

        /**
         * Pool bookkeeping only; copyFrom does not copy it.
         */
        private var owner: PoolItem? = null

        override fun getOwner(): PoolItem? = owner

        override fun setOwner(poolItem: PoolItem?) {
            owner = poolItem
        }

        /**
         * Returns this state to the companion pool.
         */
        override fun recycle2() = Companion.release(this)

        override fun onReleased() = Unit

        companion object Companion : ObjectPool<VideoDecoderState>(5, { VideoDecoderState() }) {
            /** Obtains a pooled state holding the values of [decoderState] */
            fun copyFrom(decoderState: VideoDecoderState): VideoDecoderState {
                // Copies every public field of the source state, but not the owner.
                val state = acquire()
                state.restartOnSeek = decoderState.restartOnSeek
                state.stalled = decoderState.stalled
                state.seeking = decoderState.seeking
                state.playing = decoderState.playing
                state.seekTarget = decoderState.seekTarget
                state.frameDelayMs = decoderState.frameDelayMs
                state.seekStart = decoderState.seekStart
                state.paused = decoderState.paused
                state.rangeStart = decoderState.rangeStart
                state.rangeEnd = decoderState.rangeEnd
                state.currentPosition = decoderState.currentPosition
                return state
            }
        }
    }
}
