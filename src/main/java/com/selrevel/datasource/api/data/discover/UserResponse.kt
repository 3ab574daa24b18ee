/*
 * Describes a user as read by Gson and implements Parcelable with one marker int written and read,
 * so an unparceled instance has id 0 and its name, badge, image and display name unset.
 */
package com.selrevel.datasource.api.data.discover

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserResponse() : Parcelable {

    /**
     * An Int cannot be lateinit, so id starts at 0, which also stands whenever the key is missing.
     */
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("badge")
    lateinit var badge: String

    @SerializedName("image")
    lateinit var image: String

    @SerializedName("display_name")
    lateinit var displayName: String

    constructor(parcel: Parcel) : this() {
        // skip the marker value written by writeToParcel
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // no fields are parceled, only a marker value
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserResponse> {
        override fun createFromParcel(parcel: Parcel): UserResponse {
            return UserResponse(parcel)
        }

        override fun newArray(size: Int): Array<UserResponse?> {
            return arrayOfNulls(size)
        }
    }
}
