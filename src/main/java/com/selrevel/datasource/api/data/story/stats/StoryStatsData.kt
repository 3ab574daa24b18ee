/*
 * Wraps stats attributes with a type and id, parsed by Gson and parcelable; its parcel holds type,
 * id, then the attribute fields inline.
 */
package com.selrevel.datasource.api.data.story.stats

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StoryStatsData(
        @SerializedName("type")
        var type: String = "",
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("attributes")
        var attributes: StoryStatsAttributes
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeInt(id)
        // Attributes go inline rather than via writeParcelable, so createFromParcel must read them
        // with StoryStatsAttributes.createFromParcel at this same position.
        attributes.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<StoryStatsData> {
        override fun createFromParcel(parcel: Parcel) = StoryStatsData(
                type = parcel.readString()!!,
                id = parcel.readInt(),
                attributes = StoryStatsAttributes.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<StoryStatsData>(size)
    }
}
