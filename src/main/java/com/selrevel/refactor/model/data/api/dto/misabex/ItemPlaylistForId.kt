/*
 * Playlist attributes that Gson fills from JSON, with fields defaulting to 0 or "" when a key is
 * missing. The class can also travel through a Parcel, but the parcelled form carries no field
 * data. For that reason writeToParcel and CREATOR must stay paired: one writes a single int, and
 * the other reads it back and builds a fresh default instance.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ItemPlaylistForId() : Parcelable {

    @SerializedName("talvodor_term_id")
    var talvoDorTermId:Int = 0

    @SerializedName("title")
    var title:String = ""

    @SerializedName("description")
    var description:String = ""

    @SerializedName("thumbnail")
    var thumbnail:String= ""



    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parcelled; the fields are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ItemPlaylistForId> {
        override fun createFromParcel(parcel: Parcel): ItemPlaylistForId {
            // Consumes the one int written above so the parcel position stays aligned for anything
            // read after it. The returned object holds only its default values.
            parcel.readInt()
            return ItemPlaylistForId()
        }

        override fun newArray(size: Int): Array<ItemPlaylistForId?> {
            return arrayOfNulls(size)
        }
    }
}
