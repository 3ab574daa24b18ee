package app.editor.util

import android.net.Uri
import android.util.Size
import app.timeline.SpeedTimedEffect
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.ve.domain.TimeBundle
import gl.render.AlphaIdentifiable
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditorExtensionsTest {

    /** The speed effect's drawable: its opacity is the playback speed. */
    private class Speed(private val speed: Float) : AlphaIdentifiable {
        private val id = UUID.randomUUID()
        override fun getOpacity() = speed
        override fun getType() = 0
        override fun getUuid(): UUID = id
    }

    @Test
    fun musicTrackLengthFollowsSpeedEffects() {
        // a track placed at 1 s on the timeline, 4 s long at normal speed
        val music = TrackData(UUID.randomUUID(), "Song", Uri.parse("file:///song.m4a"), "Artist", 1000L, 5000L)
            .toMusicEffect()
        assertEquals(1000L, music.startOnTimelineMs)
        assertEquals(4000L, music.normalSpeedEffectDurationMs)

        // 2x between 2 s and 4 s: those 2 s play in 1 s, so the track plays 3 s
        val fast = SpeedTimedEffect(Speed(2f), TimeBundle(0, 2000), 2000, TimeBundle(0, 4000), 4000)
        assertEquals(3000L, music.withSpeedEffects(listOf(fast)).effectDurationMs)
        // no speed effect: the normal length
        assertEquals(4000L, music.withSpeedEffects(emptyList()).effectDurationMs)
    }

    @Test
    fun objectIsPlacedInsideTheSideMargins() {
        val video = Size(1000, 500)
        val centred = createCoordinatesParams(initialWidth = 400, initialHeight = 100, videoSize = video)
        assertEquals(300f, centred.x)
        assertEquals(200f, centred.y)
        assertEquals(1f, centred.scale)

        // wider than 80 % of the video: shrunk to that band and started at the left margin's end
        val wide = createCoordinatesParams(initialWidth = 1000, initialHeight = 100, videoSize = video)
        assertEquals(0f, wide.x)
        assertEquals(0.8f, wide.scale, 0.0001f)
    }
}
