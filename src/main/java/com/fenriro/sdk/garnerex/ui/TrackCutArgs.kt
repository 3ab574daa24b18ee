/*
 * Packs the arguments for a track-cutting screen into a Parcelable so they can pass between
 * Android components.
 */
package com.fenriro.sdk.garnerex.ui

import android.os.Parcel
import android.os.Parcelable
import com.fenriro.sdk.garnerex.domain.AudioSource
import com.fenriro.sdk.core.domain.SoundRawData

data class TrackCutArgs(
    val track: AudioSource,
    val videoDurationMs: Long,
    val fromPositionMs: Long,
    val soundRawData: SoundRawData?,
    val defaultCoverRes: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The track is written inline without a class name, so createFromParcel must rebuild it
        // through AudioSource.CREATOR.
        track.writeToParcel(parcel, flags)
        parcel.writeLong(videoDurationMs)
        parcel.writeLong(fromPositionMs)
        // A null value is written as a marker and read back as null.
        parcel.writeParcelable(soundRawData, flags)
        parcel.writeInt(defaultCoverRes)
    }

    override fun describeContents(): Int {
        // No file descriptors are held, so no content flags are reported.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackCutArgs> {
            override fun createFromParcel(parcel: Parcel): TrackCutArgs {
                // Fields are read in the order writeToParcel wrote them; reordering either side
                // shifts every later value.
                return TrackCutArgs(
                    AudioSource.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readParcelable(TrackCutArgs::class.java.classLoader),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TrackCutArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
