/*
 * Attributes of one playlist entry that Gson fills from JSON. The fields are the term id, type,
 * title, link targets, text and images. Each field defaults to 0 or "", so a key missing from the
 * JSON leaves that default in place rather than failing. Parcelling works like PlaylistItem's:
 * writeToParcel emits one int, and CREATOR reads it back and returns a default-valued instance.
 * Any change to one side must be matched on the other.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PlayListItemsReponse() : Parcelable {

    @SerializedName("talvodor_term_id")
    var talvoDorTermId:Int = 0

    @SerializedName("type")
    var type:String = ""

    @SerializedName("title")
    var title:String = ""

    @SerializedName("url")
    var url:String = ""

    @SerializedName("deeplink")
    var deeplink:String= ""

    @SerializedName("description")
    var description:String = ""

    @SerializedName("thumbnail")
    var thumbnail:String = ""

    @SerializedName("banner_image")
    var bannerImage:String = ""


    // Only a marker is parcelled; the fields are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayListItemsReponse> {
        override fun createFromParcel(parcel: Parcel): PlayListItemsReponse {
            // Reads the single marker int so that later reads from the same parcel start in the
            // right place.
            parcel.readInt()
            return PlayListItemsReponse()
        }

        override fun newArray(size: Int): Array<PlayListItemsReponse?> {
            return arrayOfNulls(size)
        }
    }

}
