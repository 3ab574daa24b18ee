/*
 * Parcelable description of an audio track: identity, title, local URI, optional artist and a
 * millisecond segment range, where toMs 0 means no end time.
 */
package com.fenriro.sdk.core.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class TrackData(
    val id: UUID,
    val title: String,
    val localUri: Uri,
    val artist: String? = null,
    val fromMs: Long = 0, // start time of audio segment
    val toMs: Long = 0 // end time of audio segment
) : Parcelable {

    fun hasEndTime() = toMs != 0L

    /**
     * Field order here must match the reads in createFromParcel, since a parcel is read back in
     * the order it was written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(id)
        out.writeString(title)
        out.writeParcelable(localUri, flags)
        out.writeString(artist)
        out.writeLong(fromMs)
        out.writeLong(toMs)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * E.g. fromMs 2000 and toMs 5000 give 3000.
     */
    fun getDurationMs(): Long = toMs - fromMs

    companion object CREATOR : Parcelable.Creator<TrackData> {
        /**
         * title and localUri are asserted non-null, so a parcel missing them throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): TrackData = TrackData(
            id = parcel.readSerializable() as UUID,
            title = parcel.readString()!!,
            localUri = parcel.readParcelable(TrackData::class.java.classLoader)!!,
            artist = parcel.readString(),
            fromMs = parcel.readLong(),
            toMs = parcel.readLong(),
        )

        override fun newArray(size: Int): Array<TrackData?> = arrayOfNulls(size)
    }

}
