/*
 * Holds the current, next and previous page markers of a paged content list as nullable strings,
 * and implements Parcelable so the three markers can be written to and rebuilt from a Parcel.
 */
package com.selrevel.ui.allcontent

import android.os.Parcel
import android.os.Parcelable

data class AllContentPagesData(
    val currentPage: String? = null,
    var nextPage: String? = null,
    var prevPage: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AllContentPagesData> {
        /**
         * Reads the three strings in the same order writeToParcel writes them, so changing either
         * order would swap the page markers.
         */
        override fun createFromParcel(parcel: Parcel): AllContentPagesData {
            return AllContentPagesData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AllContentPagesData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentPage)
        parcel.writeString(nextPage)
        parcel.writeString(prevPage)
    }

    override fun describeContents(): Int {
        return 0
    }
}
