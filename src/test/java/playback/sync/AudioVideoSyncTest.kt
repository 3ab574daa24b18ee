/*
 * Runs audio position reports on their own threads against a sync object fed with video positions.
 * Each report's play-or-pause decision is read from a blocking queue. The tracker holds one
 * segment starting at zero. When the queue is still empty after a short wait, no decision was
 * reported, and the tests read that as audio playing on.
 */
package playback.sync

import androidx.test.core.app.ApplicationProvider
import app.playback.timeline.Segment2
import app.playback.timeline.SegmentTracker
import app.timeline.SpeedTimedEffect
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.ve.domain.TimeBundle
import gl.render.AlphaIdentifiable
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The editor player's clock: audio and video wait for each other, on the speed-adjusted timeline. */
@RunWith(RobolectricTestRunner::class)
class AudioVideoSyncTest {

    private val tracker = SegmentTracker(ApplicationProvider.getApplicationContext()).apply {
        sampleTimes = listOf(0L)
        segments = listOf(Segment2(0L, 10_000_000L))
    }
    private val sync = AudioVideoSync(object : SyncCallback {
        override fun onTrackChanged(index: Int, offset: Int) {}
        override fun onStateChanged(state: PlayerState) {}
        override fun onFlush() {}
    }, tracker)
    private val playing = LinkedBlockingQueue<Boolean>()

    /**
     * Each report runs on a new thread because the sync call blocks while audio is too far ahead.
     * The callback's boolean is put on the queue.
     */
    private fun audioAt(ms: Long) = thread { sync.syncAudio(Rational(ms, 1000L)) { playing.put(it) } }

    @Test
    fun audioFarAheadPausesUntilVideoCatchesUp() {
        // Audio at 1200 ms is 200 ms past this video position of 1000 ms, beyond the 150 ms
        // allowed, so the callback reports false and the audio thread waits.
        sync.computeWaitTime(0, 1000)
        val audio = audioAt(1200)
        assertEquals(false, playing.poll(10, SECONDS))

        // At 1195 ms of video, audio is only 5 ms ahead, so the waiting report resumes with true
        // and its thread ends.
        sync.computeWaitTime(0, 1195)
        assertEquals(true, playing.poll(10, SECONDS))
        audio.join(10_000)

        // Up to 150 ms ahead, audio plays on.
        audioAt(1340).join(10_000)
        assertNull(playing.poll(200, MILLISECONDS))
    }

    @Test
    fun slowMotionStretchesTheVideoClockAndCancelEndsTheWait() {
        val halfSpeed = object : AlphaIdentifiable {
            override fun getOpacity() = 0.5f
            override fun getType() = 0
            override fun getUuid(): UUID = UUID.randomUUID()
        }
        // One speed effect covers the first 1000 ms, and the 0.5 from getOpacity is the half speed
        // that the comment below counts with.
        sync.segments = listOf(SpeedTimedEffect(halfSpeed, TimeBundle(0, 0), 0, TimeBundle(0, 1000), 1000))
        // 800 ms recorded at half speed have played for 1600 ms: audio at 1700 is not ahead.
        sync.computeWaitTime(0, 800)
        audioAt(1700).join(10_000)
        assertNull(playing.poll(200, MILLISECONDS))

        // With the positions reset, the wait below has no audio position to return and ends only
        // through cancel, which yields -1.
        sync.resetPositions()
        val position = LinkedBlockingQueue<Rational>()
        val waiting = thread { position.put(sync.awaitAudioPosition()) }
        // The wait clears an earlier cancel when it starts, so cancel until it has ended.
        var result: Rational? = null
        for (attempt in 1..200) {
            sync.cancel()
            // Null after 50 ms means the wait is still running and may have cleared this cancel,
            // so the loop cancels again. 200 tries give about 10 s in all.
            result = position.poll(50, MILLISECONDS) ?: continue
            break
        }
        assertEquals(Rational(-1L), result)
        waiting.join(10_000)
    }
}
