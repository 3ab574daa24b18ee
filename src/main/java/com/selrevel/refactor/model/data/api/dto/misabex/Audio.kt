/*
 * Parcelable track summary holding an id, title, artist, album, cover and an explicit flag.
 * writeToParcel writes the id, then four strings, then the flag. Creator reads them back in
 * exactly that order, so changing one side without the other mixes up the fields.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import android.os.Parcel
import android.os.Parcelable

data class Audio(
    val id: Int,
    val title: String,
    val artist: String,
    val album: String,
    val cover: String,
    val explicit: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(artist)
        parcel.writeString(album)
        parcel.writeString(cover)
        parcel.writeInt(if (explicit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Audio> {
        override fun createFromParcel(parcel: Parcel): Audio {
            return Audio(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Audio?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Audio> = Creator()
    }
}
