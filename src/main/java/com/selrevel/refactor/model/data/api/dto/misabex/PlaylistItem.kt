/*
 * One playlist entry made of a numeric id and its PlayListItemsReponse attributes. Gson fills it
 * from JSON, and it can be passed in a Parcel. Its parcelled form holds only a marker int, so a
 * copy rebuilt by CREATOR has id 0 and no attributes set.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PlaylistItem() : Parcelable {

    @SerializedName("attributes")
    lateinit var attributes: PlayListItemsReponse

    @SerializedName("id")
    var id:Int = 0

    // Only a marker is parcelled; the fields are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaylistItem> {
        override fun createFromParcel(parcel: Parcel): PlaylistItem {
            // The rebuilt item leaves attributes uninitialised, so reading it on this copy throws
            // UninitializedPropertyAccessException.
            parcel.readInt()
            return PlaylistItem()
        }

        override fun newArray(size: Int): Array<PlaylistItem?> {
            return arrayOfNulls(size)
        }
    }

}
