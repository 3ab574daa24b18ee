/*
 * Holds one discover item parsed by Gson and lets it pass through a Parcel, but parceling carries
 * only a marker int, so a rebuilt instance has user null and every lateinit field unset.
 */
package com.selrevel.datasource.api.data.discover

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DiscoverResponseData() : Parcelable {

    @SerializedName("id")
    lateinit var id: String

    @SerializedName("type")
    lateinit var type: String

    /**
     * Typed as Any, so Gson fills it with its generic JSON values, such as a map for an object,
     * not with a specific attributes class.
     */
    @SerializedName("attributes")
    lateinit var attributes: Any

    @SerializedName("interactions")
    lateinit var interactions: InteractionResponse

    @SerializedName("user")
    var user: UserResponse? = null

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

    companion object CREATOR : Parcelable.Creator<DiscoverResponseData> {
        override fun createFromParcel(parcel: Parcel): DiscoverResponseData {
            return DiscoverResponseData(parcel)
        }

        override fun newArray(size: Int): Array<DiscoverResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
