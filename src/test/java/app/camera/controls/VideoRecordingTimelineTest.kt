/*
 * Checks that VideoRecordingTimeline counts clips pushed onto its stack after it was built, both
 * for its minimum-duration check and for its total and segment bounds.
 */
package app.camera.controls

import android.net.Uri
import app.camera.listeners.CameraVideoDetails
import java.util.Stack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoRecordingTimelineTest {

    /**
     * Only the duration varies between clips; every other field is fixed.
     */
    private fun clip(durationMs: Long) = CameraVideoDetails(
        durationMs = durationMs, speed = 1f, pipApplied = false,
        additionalAudioSourceUri = Uri.EMPTY, containsAudio = true
    )

    @Test
    fun recordedCameraClipsReachTheMinimumTogether() {
        val stack = Stack<app.media.audio.MediaSourceInfo>()
        val timeline = VideoRecordingTimeline(stack, minDurationMs = 3_000L)
        stack.push(clip(1_200L))
        // 1,200 ms is short of the 3,000 ms minimum.
        assertFalse(timeline.hasMinimumDuration())

        stack.push(clip(1_800L))
        // 1,200 + 1,800 = 3,000 meets the minimum exactly, so reaching it counts.
        assertTrue(timeline.hasMinimumDuration())
        assertEquals(3_000L, timeline.getTotalDuration())
        assertEquals(0L, timeline.getSegments().first().playFromMs)
        // The first segment spans 0 to 1,200 ms, the length of the first clip pushed.
        assertEquals(1_200L, timeline.getSegments().first().playToMs)
    }
}
