/*
 * Carries one AgoraUser that Gson reads from the JSON key data.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserResponse(@SerializedName("data")
                   var user: AgoraUser): Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Delegates entirely, so the parcel bytes are exactly AgoraUser's own format with nothing
        // added for this wrapper.
        user.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserResponse> {
        override fun createFromParcel(parcel: Parcel): UserResponse {
            // Must stay symmetric with writeToParcel. AgoraUser.CREATOR reads the fields that
            // user.writeToParcel wrote.
            return UserResponse(
                AgoraUser.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserResponse?> {
            return arrayOfNulls(size)
        }
    }

}
