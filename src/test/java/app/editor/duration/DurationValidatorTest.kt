/*
 * Checks DurationValidator against a 20 s limit with 3 s reserved per audio track. 8000 + 6000 + 2
 * × 3000 = 20000 fits. 8000 + 6001 + 6000 = 20001 is 1 ms over and fails. With one track, 8000 +
 * 6001 + 3000 = 17001 fits again.
 */
package app.editor.duration

import app.editor.model.EditorConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DurationValidatorTest {

    @Test
    fun eachAudioTrackReservesOneSlideshowClipOfTheTimeline() {
        val validator = DurationValidator(EditorConfig(maxTotalVideoDurationMs = 20_000L, slideShowSourceVideoDurationMs = 3_000L))
        assertEquals(20_000L, validator.capacityMs)

        // 8 s + 6 s of video and two tracks (2 x 3 s) fill 20 s exactly: still fits
        assertTrue(validator.hasCapacityFor(listOf(8_000L, 6_000L), audioTracksSize = 2))
        assertFalse(validator.hasCapacityFor(listOf(8_000L, 6_001L), audioTracksSize = 2))
        assertTrue(validator.hasCapacityFor(listOf(8_000L, 6_001L), audioTracksSize = 1))
    }
}
