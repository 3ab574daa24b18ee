/*
 * Carries the audio browser's launch options across a Parcel: writeToParcel flattens the fields
 * and the CREATOR companion rebuilds them, so both sides must keep the same field order and
 * encodings.
 */
package com.fenriro.sdk.garnerex.ui

import android.os.Parcel
import android.os.Parcelable
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.data.TrackType

internal data class GarneRexV2Args(
    val observeActiveAudioTrack: Boolean,
    val lastTrack: TrackData?,
    val trackType: TrackType,
    val minTrackDurationMs: Long,
    val videoDurationMs: Long,
    val fromPositionMs: Long,
    val requireCutting: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans travel as ints 1 or 0, and reading treats any nonzero int as true.
        out.writeInt(if (observeActiveAudioTrack) 1 else 0)
        out.writeParcelable(lastTrack, flags)
        // The enum is stored by name, so createFromParcel's valueOf throws if that constant no
        // longer exists under the same name.
        out.writeString(trackType.name)
        out.writeLong(minTrackDurationMs)
        out.writeLong(videoDurationMs)
        out.writeLong(fromPositionMs)
        out.writeInt(if (requireCutting) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GarneRexV2Args> {
        override fun createFromParcel(parcel: Parcel): GarneRexV2Args {
            // Reads in exactly the write order: an int, a parcelable, a string, three longs, then
            // an int; reordering either side shifts every later value.
            return GarneRexV2Args(
                observeActiveAudioTrack = parcel.readInt() != 0,
                lastTrack = parcel.readParcelable(GarneRexV2Args::class.java.classLoader),
                trackType = TrackType.valueOf(parcel.readString()!!),
                minTrackDurationMs = parcel.readLong(),
                videoDurationMs = parcel.readLong(),
                fromPositionMs = parcel.readLong(),
                requireCutting = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GarneRexV2Args?> {
            return arrayOfNulls(size)
        }
    }
}
