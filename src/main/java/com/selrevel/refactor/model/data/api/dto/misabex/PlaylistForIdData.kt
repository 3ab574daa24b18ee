/*
 * Gson-mapped playlist record that pairs a type and a numeric id with its ItemPlaylistForId
 * attributes.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import com.google.gson.annotations.SerializedName

class PlaylistForIdData{

    @SerializedName("attributes")
    lateinit var attributes: ItemPlaylistForId

    @SerializedName("type")
    lateinit var type:String

    /**
     * Stays 12 when the JSON carries no "id" key.
     */
    @SerializedName("id")
    var id:Int = 12
}
