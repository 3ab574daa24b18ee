/*
 * Gson-read comment item pairing an id and type with its attributes.
 */
package com.selrevel.datasource.api.data.post.comments

import com.google.gson.annotations.SerializedName

class PostCommentsData {

    @SerializedName("id")
    var id: Int = 0

    /**
     * Throws on read if the item lacked attributes.
     */
    @SerializedName("attributes")
    lateinit var attributes: PostCommentsAttributes

    @SerializedName("type")
    var type: String = ""
}
