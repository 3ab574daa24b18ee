package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RTMTokenResponse() : Parcelable, Serializable {

    /**
     * Set by JSON parsing or from a parcel. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("scalar")
    lateinit var scalar: String


    constructor(parcel: Parcel) : this() {
        // Consumes the marker written by writeToParcel, then the token
        parcel.readInt()
        scalar = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker keeps the parcel non-empty and must stay paired with the readInt in the
        // parcel constructor.
        parcel.writeInt(1)
        parcel.writeString(scalar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RTMTokenResponse> {
        override fun createFromParcel(parcel: Parcel): RTMTokenResponse {
            return RTMTokenResponse(parcel)
        }

        override fun newArray(size: Int): Array<RTMTokenResponse?> {
            return arrayOfNulls(size)
        }
    }

}
