package playback.sync

import android.os.SystemClock
import android.util.Log
import app.playback.timeline.SegmentTracker
import app.timeline.SpeedTimedEffect
import app.ve.timeline.interpolateSpeedTimeUs
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.playback.PlayerState
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.max

class AudioVideoSync(
    private val listener: SyncCallback,
    private val durationHelper: SegmentTracker
) : AudioSync, VideoSyncController {

    /**
     * Int.MIN_VALUE marks "no position yet"; positions are milliseconds, compared against 150 and
     * 10 ms gaps.
     */
    @Volatile
    var videoPos: Long = Int.MIN_VALUE.toLong()
    @Volatile
    var videoSpeedPos: Long = Int.MIN_VALUE.toLong()
    @Volatile
    var audioPos: Long = Int.MIN_VALUE.toLong()

    var segments: Iterable<SpeedTimedEffect> = listOf()
    @Volatile
    var audioReady = false
    var skippedFrames = 0
    @Volatile
    var state: PlayerState = PlayerState.IDLE
    var trackIndex: Int = 0
        private set
    var pendingOffset: Int = 0
        private set

    private val lock = ReentrantLock()
    private val audioWaitCondition: Condition = lock.newCondition()

    @Volatile
    var cancelled = false

    override fun alignTime(timeUs: Long): Long {
        // Each aligned frame lowers the pending skip count by one, never below zero.
        skippedFrames = max(skippedFrames - 1, 0)
        // Times are microseconds on the uptime clock; a frame over 70 ms late snaps to now, e.g.
        // now 10,000,000 and timeUs 9,900,000 gives 100 ms, so now is returned.
        return if (((SystemClock.uptimeMillis() * 1000) - timeUs) / 1000 > 70) SystemClock.uptimeMillis() * 1000 else timeUs
    }

    override fun syncAudio(timestampSec: Rational, playbackController: (Boolean) -> Unit) {
        // Cleared before locking, so only notifyAudioEnded during this call can release the wait
        // early.
        audioReady = false

        lock.withLock {
            audioPos = timestampSec.times(TimeConstants.ONE_SECOND).toLong()
            audioWaitCondition.signalAll()
            // Audio up to 150 ms ahead plays on; past that it pauses until the gap is 10 ms or
            // less, e.g. audio 1200, video 1000 waits until video reaches 1190.
            if (audioReady || audioPos - videoSpeedPos <= 150) {
                return
            }

            if (videoSpeedPos != Int.MIN_VALUE.toLong()) {
                Log.d(TAG, "AUDIO WAIT videoSpeedPos: $videoSpeedPos audioSpeedPos: $audioPos delay: ${audioPos - videoSpeedPos}")
            }

            // Audio is ahead of video: hold playback until video catches up
            playbackController(false)

            while (!audioReady && (audioPos - videoSpeedPos) > 10) {
                audioWaitCondition.await()
            }

            playbackController(true)
        }
    }

    override fun notifyTrackChanged() {
        listener.onTrackChanged(trackIndex, pendingOffset)
    }

    /**
     * Late frames count only while at most 3 skips are pending, which bounds consecutive drops.
     */
    override fun isFrameLate(timeUs: Long): Boolean =
        ((SystemClock.uptimeMillis() * 1000) - timeUs) / 1000 > 70 && skippedFrames <= 3

    override fun setPlayerState(value: PlayerState) {
        if (state != value) {
            state = value
            listener.onStateChanged(value)
        }
    }

    override fun computeWaitTime(track: Int, timeUs: Long): Long {
        trackIndex = track
        // Only first is divided by 1000 before subtracting; negative offsets clamp to zero.
        pendingOffset = (timeUs - durationHelper.segments[track].startUs / 1000).coerceAtLeast(0).toInt()

        lock.withLock {
            videoPos = durationHelper.sampleTimes[trackIndex] + pendingOffset
            // The gap is measured on the speed-adjusted position, not videoPos.
            videoSpeedPos = interpolateSpeedTimeUs(segments, videoPos)
            // Wakes both the audio wait and awaitAudioPosition.
            audioWaitCondition.signalAll()

            when {
                // Video never blocks unless the state is PLAYING.
                state != PlayerState.PLAYING -> return 0
                videoSpeedPos - audioPos <= 150 -> return 0
            }

            if (audioPos != Int.MIN_VALUE.toLong()) {
                Log.e(TAG, "VIDEO WAIT videoPos: $videoPos videoSpeedPos: $videoSpeedPos audioSpeedPos: $audioPos delay: ${videoSpeedPos - audioPos}")
            }

            // Video is ahead of audio: block until audio catches up, return the time waited
            val start = SystemClock.uptimeMillis() * 1000

            while (videoSpeedPos - audioPos > 10L) {
                audioWaitCondition.await()
            }

            val end = SystemClock.uptimeMillis()

            // Returns microseconds: end milliseconds scaled up minus the start, already in
            // microseconds.
            return end * 1000 - start
        }
    }

    override fun flush() {
        listener.onFlush()
    }

    override fun cancel() {
        // Set before signalling so awaitAudioPosition sees it when it wakes.
        cancelled = true
        lock.withLock {
            audioWaitCondition.signalAll()
        }
    }

    override fun notifyAudioEnded() {
        audioReady = true
        lock.withLock {
            audioWaitCondition.signalAll()
        }
    }

    override fun awaitAudioPosition(): Rational {
        // Each call starts uncancelled; only cancel() during the wait ends it early.
        cancelled = false
        if (videoPos < 0) {
            lock.withLock {
                while (!cancelled && videoPos < 0) {
                    audioWaitCondition.await()
                }
            }
        }

        if (cancelled) {
            // -1 tells the caller the wait was cancelled.
            return Rational(-1L)
        }

        // Milliseconds converted to seconds.
        return Rational(videoPos, 1000L)
    }

    override fun resetAudioPosition() {
        lock.withLock {
            audioPos = Int.MIN_VALUE.toLong()
        }
    }

    override fun resetPositions() {
        lock.withLock {
            videoPos = Int.MIN_VALUE.toLong()
            videoSpeedPos = Int.MIN_VALUE.toLong()
        }
    }

    override fun onSkipFrame() {
        skippedFrames++
        Log.e(TAG, "Skip frame: $skippedFrames")
    }

    companion object {
        private const val TAG = "AVPlayerAudioToVideoSync"
    }
}
