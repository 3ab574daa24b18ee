/*
 * Gson-mapped playlist section made of a title, a type and its PlaylistItem list. All three fields
 * are lateinit, so reading one the JSON lacked throws.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import com.google.gson.annotations.SerializedName

class PlaylistData{

    @SerializedName("items")
    lateinit var items: ArrayList<PlaylistItem>

    @SerializedName("title")
    lateinit var title:String

    @SerializedName("type")
    lateinit var type:String
}
