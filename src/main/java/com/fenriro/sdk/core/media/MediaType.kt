/*
 * Media kinds carried through a Parcel by constant name: writeToParcel writes the name and CREATOR
 * restores it with valueOf.
 */
package com.fenriro.sdk.core.media

import android.os.Parcel
import android.os.Parcelable

enum class MediaType : Parcelable {

    Video,
    Image;

   override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<MediaType> {
        override fun createFromParcel(parcel: Parcel): MediaType {
            // A null string or an unknown name throws, so renaming a constant breaks parcels
            // written earlier.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MediaType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaType> = Creator()
    }
}
