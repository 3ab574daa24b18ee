/*
 * Describes one media file by url, type and pixel dimensions, and parcels these four fields in
 * declaration order.
 */
package com.selrevel.datasource.api.data.story.creation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StoryMediaData(
    @SerializedName("url") var url: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("width") var width: Int = 0,
    @SerializedName("height") var height: Int = 0
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both strings are non-null, so writeString always stores a value and the !! on each
        // readString in the Creator holds for parcels written here; width and height follow as
        // plain ints.
        parcel.writeString(url)
        parcel.writeString(type)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoryMediaData> {
        override fun createFromParcel(parcel: Parcel): StoryMediaData {
            return StoryMediaData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<StoryMediaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryMediaData> = Creator()
    }
}
