/*
 * Carries the music library's launch settings through a Parcel. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them: the flag as an int, the last track as a
 * parcelable, the track type as its enum name, then the two durations. CREATOR rebuilds instances
 * through that constructor.
 */
package com.fenriro.sdk.garnerex.ui

import android.os.Parcel
import android.os.Parcelable
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.data.TrackType

data class MusicLibraryArgs(
    val observeActiveAudioTrack: Boolean,
    val lastTrack: TrackData?,
    val trackType: TrackType,
    val minTrackDurationMs: Long,
    val videoDurationMs: Long
) : Parcelable {

    /**
     * Reading in any other order than writeToParcel misreads every later field; a null type string
     * fails the non-null assertion, and an unknown name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readParcelable(MusicLibraryArgs::class.java.classLoader),
        TrackType.valueOf(parcel.readString()!!),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Any nonzero int reads back as true, so 1 and 0 are enough here.
        parcel.writeInt(if (observeActiveAudioTrack) 1 else 0)
        parcel.writeParcelable(lastTrack, flags)
        // The type is stored by name, so both ends need the same constant names.
        parcel.writeString(trackType.name)
        parcel.writeLong(minTrackDurationMs)
        parcel.writeLong(videoDurationMs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MusicLibraryArgs> {
        override fun createFromParcel(parcel: Parcel): MusicLibraryArgs {
            return MusicLibraryArgs(parcel)
        }

        override fun newArray(size: Int): Array<MusicLibraryArgs?> {
            return arrayOfNulls(size)
        }
    }
}
