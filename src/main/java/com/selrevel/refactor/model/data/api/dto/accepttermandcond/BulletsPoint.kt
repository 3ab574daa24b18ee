/*
 * Holds one titled bullet of the terms text. It moves through a Parcel by writing title and then
 * description, and reading them back in that same order.
 */
package com.selrevel.refactor.model.data.api.dto.accepttermandcond

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep

data class BulletsPoint(
    val title: String,
    val description: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<BulletsPoint> {
        /**
         * A null string read here throws, because both fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel) = BulletsPoint(
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<BulletsPoint?>(size)
    }
}
