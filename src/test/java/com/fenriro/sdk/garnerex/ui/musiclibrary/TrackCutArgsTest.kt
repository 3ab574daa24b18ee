/*
 * Writes TrackCutArgs into a Parcel and reads it back through CREATOR. The args hold a local track
 * with a cut window, a video length and a two-sample sound block, and the test checks that the
 * copy equals the original and keeps the LOCAL source.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.net.Uri
import android.os.Parcel
import com.fenriro.sdk.core.domain.SoundRawData
import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.garnerex.domain.TrackSource
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackCutArgsTest {

    @Test
    fun trackCutSheetArgumentsSurviveAParcel() {
        val track = DurationTrackData(
            UUID.randomUUID(), "Song", Uri.parse("file:///music/song.mp3"), 42_000L, TrackSource.LOCAL,
            fromMs = 1_000L, toMs = 9_000L
        )
        val args = TrackCutArgs(track, 15_000L, SoundRawData(44_100, 2, listOf<Short>(1, -1)))

        val parcel = Parcel.obtain()
        args.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data; rewinding to 0 lets createFromParcel
        // read from the first byte.
        parcel.setDataPosition(0)
        val read = TrackCutArgs.CREATOR.createFromParcel(parcel)

        assertEquals(args, read)
        assertEquals(TrackSource.LOCAL, read.track.source)
    }
}
