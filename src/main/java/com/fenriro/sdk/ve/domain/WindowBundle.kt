/*
 * A small parcelable value that ties an index to a time window from startMs to endMs. The creator
 * reads an int and then two longs, in the same order writeToParcel writes them.
 */
package com.fenriro.sdk.ve.domain

import android.os.Parcel
import android.os.Parcelable

data class WindowBundle(
    val index: Int,
    val startMs: Long,
    val endMs: Long,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WindowBundle> = WindowBundleCreator()
    }

    override fun toString(): String {
        // For index 2, startMs 0 and endMs 1500 this gives WindowBundle(2:[0 - 1500]).
        return "WindowBundle($index:[$startMs - $endMs])"
    }

    class WindowBundleCreator : Parcelable.Creator<WindowBundle> {
        override fun createFromParcel(parcel: Parcel) = WindowBundle(
            index = parcel.readInt(),
            startMs = parcel.readLong(),
            endMs = parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<WindowBundle>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(index)
            writeLong(startMs)
            writeLong(endMs)
        }
    }
}
