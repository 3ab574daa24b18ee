package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RTMTokenResponse() : Parcelable, Serializable {

    /**
     * Set only by JSON parsing. Reading it before that throws
     * UninitializedPropertyAccessException, including on an instance rebuilt from a parcel.
     */
    @SerializedName("scalar")
    lateinit var scalar: String


    constructor(parcel: Parcel) : this() {
        // Consumes the marker written by writeToParcel; no fields are parcelled
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker keeps the parcel non-empty and must stay paired with the readInt in the
        // parcel constructor.
        parcel.writeInt(1)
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
