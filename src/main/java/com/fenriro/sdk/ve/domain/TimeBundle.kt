/*
 * Parcelable pair of integers, window and time.
 */
package com.fenriro.sdk.ve.domain

import android.os.Parcel
import android.os.Parcelable

data class TimeBundle(val window: Int, val time: Int) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * window is written before time, and createFromParcel reads them in that same order. Changing
     * one side alone would swap the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(window)
        dest.writeInt(time)
    }

    companion object CREATOR : Parcelable.Creator<TimeBundle> {
        override fun createFromParcel(parcel: Parcel): TimeBundle = TimeBundle(
            window = parcel.readInt(),
            time = parcel.readInt()
        )

        override fun newArray(size: Int): Array<TimeBundle?> = arrayOfNulls(size)
    }
}
