/*
 * Holds one pin link record from the API as a type, an id and attributes, and converts it to
 * PinLinkData. When parceled, an int flag is written before each of the nullable id and
 * attributes, so the reader knows whether a value follows.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PinLinkDataResponse(
    @SerializedName("type") var type: String? = null,
    @SerializedName("id") var id: Int? = null,
    @SerializedName("attributes") var attributes: Attributes? = null
) : Parcelable, Serializable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run {
            parcel.readInt()
        },
        parcel.readInt().takeIf { it != 0}?.run {
            Attributes.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(if(id != null) 1 else 0)
        id?.let { parcel.writeInt(it) }
        parcel.writeInt(if(attributes != null) 1 else 0)
        attributes?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinLinkDataResponse> {
        override fun createFromParcel(parcel: Parcel): PinLinkDataResponse {
            return PinLinkDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<PinLinkDataResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Missing attributes become empty strings and a missing id becomes -1; userName is left empty,
     * so isNull() stays true until it is set.
     */
    fun toPinLinkData(): PinLinkData {
        return PinLinkData(
            title = attributes?.title ?: "",
            description = attributes?.description ?: "",
            url = attributes?.url ?: "",
            imageUrl = attributes?.image ?: "",
            pinLinkId = id ?: -1
        )
    }

}
