package com.selrevel.datasource.api.data.post

import com.google.gson.annotations.SerializedName

/**
 * One rendition of a post's media (original or thumbnail): its address and its kind ("video" or
 * "image"). url stays null when the JSON has none.
 */
class PostCreationMediaData {

    @SerializedName("url")
    var url: String? = null
    @SerializedName("type")
    var type: String = ""
}
