/*
 * Describes one video clip on the editing timeline: its source, trim window, speed, rotation, draw
 * parameters and extra-audio settings. It also carries the clip across Parcel boundaries, where
 * writeToParcel and createFromParcel must handle the same fields in the same order. When
 * drawParams is omitted, its default is resolved from the Koin container, so Koin must be started
 * before such a construction.
 */
package com.fenriro.sdk.ve.domain

import android.net.Uri
import android.os.Parcel
import android.os.ParcelUuid
import android.os.Parcelable
import app.media.audio.MediaSourceInfo
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.data.VideoDrawParams
import org.koin.java.KoinJavaComponent
import java.util.UUID

data class VideoRecordRange(
    val mediaId: ParcelUuid = ParcelUuid(UUID.randomUUID()),
    override val durationMs: Long,
    override val speed: Float,
    override val sourceUri: Uri,
    override val mimeType: String = "video/mp4",
    override var playFromMs: Long = 0L,
    override var playToMs: Long = durationMs,
    override var rotation: Rotation = Rotation.ROTATION_0,
    val drawParams: VideoDrawParams = KoinJavaComponent.get(VideoDrawParams::class.java),
    override val type: VideoSourceType,
    override var imageSourceUri: Uri? = null,
    override val pipApplied: Boolean,
    override val additionalAudioSourceUri: Uri = Uri.EMPTY,
    override val additionalAudioSourceVolume: Float = 1f,
    override val containsAudio: Boolean
) : Parcelable, MediaSourceInfo {

    /**
     * Derived from the mutable trim bounds and not scaled by speed, e.g. playFromMs 1000 and
     * playToMs 4000 give 3000; with the defaults it equals durationMs.
     */
    val trimmedDurationMs: Long
        get() = playToMs - playFromMs

    /**
     * Every write here pairs positionally with a read in createFromParcel. Enums travel by name
     * and booleans travel as 1 or 0.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeParcelable(mediaId, flags)
        parcel.writeLong(durationMs)
        parcel.writeFloat(speed)
        parcel.writeParcelable(sourceUri, flags)
        parcel.writeString(mimeType)
        parcel.writeLong(playFromMs)
        parcel.writeLong(playToMs)
        parcel.writeString(rotation.name)
        // drawParams writes its fields inline rather than through writeParcelable, so the reader
        // must call VideoDrawParams.CREATOR directly at this same position.
        drawParams.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
        // Only imageSourceUri may be null here; the matching read is the one without a non-null
        // assertion.
        parcel.writeParcelable(imageSourceUri, flags)
        parcel.writeInt(if (pipApplied) 1 else 0)
        parcel.writeParcelable(additionalAudioSourceUri, flags)
        parcel.writeFloat(additionalAudioSourceVolume)
        parcel.writeInt(if (containsAudio) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoRecordRange> {
        override fun createFromParcel(parcel: Parcel): VideoRecordRange {
            // Arguments are positional and follow constructor order. A null read behind a !!
            // throws NullPointerException, and an unknown enum name makes valueOf throw
            // IllegalArgumentException.
            return VideoRecordRange(
                parcel.readParcelable(VideoRecordRange::class.java.classLoader)!!,
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readParcelable(VideoRecordRange::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                Rotation.valueOf(parcel.readString()!!),
                VideoDrawParams.CREATOR.createFromParcel(parcel),
                VideoSourceType.valueOf(parcel.readString()!!),
                parcel.readParcelable(VideoRecordRange::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readParcelable(VideoRecordRange::class.java.classLoader)!!,
                parcel.readFloat(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VideoRecordRange?> {
            return arrayOfNulls(size)
        }
    }
}
