/*
 * Carries the track browser's start options through a Parcel by hand: writeToParcel writes the
 * four fields and ArgsCreator reads them back in the same order, so both must change together.
 */
package com.fenriro.sdk.garnerex.ui

import android.os.Parcel
import android.os.Parcelable
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.data.TrackType

data class GarneRexArgs(
    val observeActiveAudioTrack: Boolean,
    val lastTrack: TrackData?,
    val trackType: TrackType,
    val minTrackDurationMs: Long,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean travels as 1 or 0, and reading treats any non-zero value as true.
        parcel.writeInt(if (observeActiveAudioTrack) 1 else 0)
        parcel.writeParcelable(lastTrack, flags)
        // The enum travels by name; on reading, valueOf throws for an unknown name and the !!
        // throws if the string is null.
        parcel.writeString(trackType.name)
        parcel.writeLong(minTrackDurationMs)
    }

    class ArgsCreator : Parcelable.Creator<GarneRexArgs> {
        override fun createFromParcel(parcel: Parcel): GarneRexArgs {
            val observeActiveTrack = parcel.readInt() != 0
            val lastTrack = parcel.readParcelable<TrackData>(GarneRexArgs::class.java.classLoader)
            val trackType = TrackType.valueOf(parcel.readString()!!)
            val minTrackDurationMillis = parcel.readLong()
            return GarneRexArgs(
                observeActiveAudioTrack = observeActiveTrack,
                lastTrack = lastTrack,
                trackType = trackType,
                minTrackDurationMs = minTrackDurationMillis,
            )
        }

        override fun newArray(size: Int): Array<GarneRexArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GarneRexArgs> = ArgsCreator()
    }
}
