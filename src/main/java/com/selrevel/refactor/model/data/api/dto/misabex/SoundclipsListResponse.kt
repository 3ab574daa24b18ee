/*
 * Gson-mapped response listing sound clip playlists: a status string, then a "data" object whose
 * "lists" array holds playlists, each with its image set in three sizes.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SoundclipsListResponse{
    @SerializedName("status")
    var status:String = ""

    @SerializedName("data")
    lateinit var data:SoundclipListDataArray




    class SoundclipListDataArray{
        @SerializedName("lists")
        lateinit var lists:List<Playlist>
    }

    class Playlist(
        val id:String,
        val title:String,
        val term:String,
        val color:String,
        val images:List<Images>
    )

    class Images(
        val small:String,
        val medium:String,
        val large:String,
    )

}
