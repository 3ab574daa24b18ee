/*
 * Wraps the optional data object of a pin link response and parcels it as a presence flag followed
 * by the nested record.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PinLinkResponse(
    @SerializedName("data") var data: PinLinkDataResponse? = null
) : Parcelable, Serializable {
    /**
     * A flag of 0 yields null data; any other value reads a full PinLinkDataResponse from the same
     * parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.run {
            PinLinkDataResponse.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(data != null) 1 else 0)
        data?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinLinkResponse> {
        override fun createFromParcel(parcel: Parcel): PinLinkResponse {
            return PinLinkResponse(parcel)
        }

        override fun newArray(size: Int): Array<PinLinkResponse?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Returns null when data is null, otherwise the converted link.
     */
    fun toPinLinkData(): PinLinkData? {
        return data?.toPinLinkData()
    }
}
