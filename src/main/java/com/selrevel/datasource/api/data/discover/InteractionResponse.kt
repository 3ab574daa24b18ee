/*
 * Carries an item's like, love, view and comment counts as strings, as Gson reads them, and
 * implements Parcelable by writing and reading one marker int, so no count survives a parcel round
 * trip.
 */
package com.selrevel.datasource.api.data.discover

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InteractionResponse() : Parcelable {

    @SerializedName("likes_count")
    lateinit var likesCount: String

    @SerializedName("loves_count")
    lateinit var lovesCount: String

    @SerializedName("views_count")
    lateinit var viewsCount: String

    @SerializedName("comments_count")
    lateinit var commentsCount: String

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

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up to rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<InteractionResponse> {
        override fun createFromParcel(parcel: Parcel): InteractionResponse {
            return InteractionResponse(parcel)
        }

        override fun newArray(size: Int): Array<InteractionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
