/*
 * Wraps a list of VideoRecordRange values as a Parcelable, written as the element count followed
 * by each range's own parcel data.
 */
package com.fenriro.sdk.ve.domain

import android.os.Parcel
import android.os.Parcelable

data class VideoRangeList(val data: List<VideoRecordRange>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(data.size)
        data.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<VideoRangeList> {
        override fun createFromParcel(parcel: Parcel): VideoRangeList {
            // The leading count decides how many ranges are read, and each
            // VideoRecordRange.CREATOR call consumes one range written above. For example, a count
            // of 2 reads two ranges in sequence, and a count of 0 gives an empty list.
            val size = parcel.readInt()
            val data = ArrayList<VideoRecordRange>(size)
            var i = 0
            while (i != size) {
                data.add(VideoRecordRange.CREATOR.createFromParcel(parcel))
                i++
            }
            return VideoRangeList(data)
        }

        override fun newArray(size: Int): Array<VideoRangeList?> = arrayOfNulls(size)
    }
}
