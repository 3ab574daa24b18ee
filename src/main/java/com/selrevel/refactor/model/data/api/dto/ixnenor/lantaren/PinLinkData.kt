/*
 * Holds one pinned link with its owner's name and avatar. It is parsed from JSON, passed around as
 * a Parcelable or Serializable, and turned into a PinLinkBody for requests. The parcel constructor
 * and writeToParcel must list the fields in the same order, because parcel values are read back by
 * position, not by name.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PinLinkData(

    @SerializedName("title") var title: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("userName") var userName: String = "",
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("pinLinkId") var pinLinkId: Int = -1,
) : Parcelable, Serializable {

    /**
     * Reads fields in writeToParcel order; each !! read throws if that non-null field came back
     * null from the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeString(imageUrl)
        parcel.writeString(userName)
        parcel.writeString(avatar)
        parcel.writeInt(pinLinkId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinLinkData> {
        override fun createFromParcel(parcel: Parcel): PinLinkData {
            return PinLinkData(parcel)
        }

        override fun newArray(size: Int): Array<PinLinkData?> {
            return arrayOfNulls(size)
        }
    }

    val nameOrRealName: String
        get() {
            return userName
        }

    val avatarUser: String
        get() {
            return avatar ?: ""
        }

    /**
     * True when url or userName is empty, so a link lacking either one is treated as absent.
     */
    fun isNull(): Boolean {
        return url.isNullOrEmpty() || userName.isNullOrEmpty()
    }

    /**
     * isCreate true sends a null method; false sends "PATCH", so toPinLinkBody(false) yields a
     * body whose _method is "PATCH".
     */
    fun toPinLinkBody(isCreate:Boolean = true): PinLinkBody {
        return PinLinkBody(url = url, "PATCH".takeIf { !isCreate })

    }
}
