/*
 * Wraps a single interest name so it can be passed through an Android Parcel: writeToParcel writes
 * the name and the secondary constructor reads it back. The read uses !!, so a parcel holding a
 * null string there throws NullPointerException.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RoomInterest(val name: String):
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomInterest> {
        override fun createFromParcel(parcel: Parcel): RoomInterest {
            return RoomInterest(parcel)
        }

        override fun newArray(size: Int): Array<RoomInterest?> {
            return arrayOfNulls(size)
        }
    }

}
