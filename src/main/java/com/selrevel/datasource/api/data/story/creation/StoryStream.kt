/*
 * Holds an optional stream url and duration and parcels them. duration is preceded by a 0/1
 * presence flag, while url relies on writeString's own handling of null.
 */
package com.selrevel.datasource.api.data.story.creation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StoryStream(
    @SerializedName("url") var url: String? = null,
    @SerializedName("duration") var duration: Int? = null
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // Example: duration = 30 writes 1 then 30 and reads back as 30, while null writes only 0,
        // so the reader skips the second readInt.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoryStream> {
        override fun createFromParcel(parcel: Parcel): StoryStream {
            return StoryStream(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<StoryStream?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryStream> = Creator()
    }
}
