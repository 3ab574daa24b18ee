package app.playback.timeline.audio

import app.media.audio.AudioFrame
import com.fenriro.sdk.core.domain.Rational
import java.util.concurrent.CountDownLatch

/**
 * Clock driven by submitted AudioFrame values. It reports a Rational position and a nullable
 * duration, and offers seek, cancel and an idle wait.
 */
interface PlaybackClock {
    fun getCurrentPosition(): Rational
    fun getDuration(): Rational?
    fun seekTo(latch: CountDownLatch)
    fun submitFrame(frame: AudioFrame)
    fun cancel()
    fun awaitIdle()
}
