/*
 * Carries a title, description, url, image and an optional user id. It moves them through a Parcel
 * in a fixed order: the four strings first, then a presence flag and, if present, the id.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Attributes(
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("url")
    var url: String? = "",
    @SerializedName("image")
    var image: String? = "",
    @SerializedName("user_id")
    var user_id: Int? = null,
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attributes> = Creator()
    }

    class Creator : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel): Attributes {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order.
            // A flag of 0 yields null without reading further, and any other flag reads the next
            // int. Example: user_id 42 is written as 1 then 42 and read back as 42; null is
            // written as 0 alone.
            return Attributes(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            writeString(description)
            writeString(url)
            writeString(image)
            // A presence flag precedes the optional user id.
            val userId = user_id
            if (userId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(userId)
            }
        }
    }
}
