/*
 * Writes a list of two ranges to a Parcel, reads it back through CREATOR, and expects an equal
 * list. It also checks trimmedDurationMs on both kinds of range: one trimmed by playFromMs and
 * playToMs, and one given no trim.
 */
package com.fenriro.sdk.ve.domain

import android.graphics.RectF
import android.net.Uri
import android.os.Parcel
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoRangeListTest {

    private val drawParams = VideoDrawParams(VideoScaleType.CenterCrop.instance, RectF(0f, 0f, 1f, 1f))

    @Test
    fun exportRangesSurviveAParcelWithTheirTrims() {
        // Trimmed from 1000 to 4000 ms, so trimmedDurationMs is 4000 - 1000 = 3000.
        val gallery = VideoRecordRange(
            durationMs = 10_000L, speed = 1f, sourceUri = Uri.parse("file:///movies/a.mp4"),
            playFromMs = 1_000L, playToMs = 4_000L, rotation = Rotation.ROTATION_90, drawParams = drawParams,
            type = VideoSourceType.GALLERY, pipApplied = false, containsAudio = true
        )
        // No playFromMs or playToMs, so the whole 2500 ms counts. Speed 2 does not halve it, per
        // the assertion below.
        val camera = VideoRecordRange(
            durationMs = 2_500L, speed = 2f, sourceUri = Uri.parse("file:///camera/b.mp4"), drawParams = drawParams,
            type = VideoSourceType.CAMERA, pipApplied = true,
            additionalAudioSourceUri = Uri.parse("file:///camera/b.m4a"), additionalAudioSourceVolume = 0.5f,
            containsAudio = false
        )
        val list = VideoRangeList(listOf(gallery, camera))

        val parcel = Parcel.obtain()
        list.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so it is rewound before reading.
        parcel.setDataPosition(0)
        val read = VideoRangeList.CREATOR.createFromParcel(parcel)

        assertEquals(list, read)
        assertEquals(3_000L, read.data[0].trimmedDurationMs)
        // An untrimmed range plays to its end.
        assertEquals(2_500L, read.data[1].trimmedDurationMs)
    }
}
