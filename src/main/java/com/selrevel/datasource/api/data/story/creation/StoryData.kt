/*
 * Wraps a story's type and id around its StoryAttributes. It parcels type, then id, then the
 * attributes' own fields inline, and the Creator reads them back in that order.
 */
package com.selrevel.datasource.api.data.story.creation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StoryData(
    @SerializedName("type") var type: String = "",
    @SerializedName("id") var id: Int = 0,
    @SerializedName("attributes") var attributes: StoryAttributes
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(id)
        // No presence flag is written because attributes is non-null, and the Creator reads them
        // last, straight after id.
        attributes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoryData> {
        override fun createFromParcel(parcel: Parcel): StoryData {
            return StoryData(
                parcel.readString()!!,
                parcel.readInt(),
                StoryAttributes.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<StoryData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryData> = Creator()
    }
}
