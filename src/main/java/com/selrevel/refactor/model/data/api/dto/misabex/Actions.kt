/*
 * Parcelable form of an item's share link and its delete, hide and index flags, so it can be
 * passed between Android components. writeToParcel writes the string first and then the three
 * booleans as ints. Creator reads them back in that same order, so the two sides must change
 * together.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import android.os.Parcel
import android.os.Parcelable

data class Actions(
    val shareUrl: String,
    val isDeletable: Boolean,
    val isHiddeable: Boolean,
    var isIndexed: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shareUrl)
        // Each boolean is written as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isDeletable) 1 else 0)
        parcel.writeInt(if (isHiddeable) 1 else 0)
        parcel.writeInt(if (isIndexed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Actions> {
        override fun createFromParcel(parcel: Parcel): Actions {
            return Actions(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Actions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Actions> = Creator()
    }
}
