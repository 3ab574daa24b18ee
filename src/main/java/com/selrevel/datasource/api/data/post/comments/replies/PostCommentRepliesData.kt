/*
 * Gson-read reply item pairing an id and type with its attributes.
 */
package com.selrevel.datasource.api.data.post.comments.replies

import com.google.gson.annotations.SerializedName

class PostCommentRepliesData {

    @SerializedName("id")
    var id: Int = 0

    /**
     * Throws on read if the item lacked attributes.
     */
    @SerializedName("attributes")
    lateinit var attributes: PostCommentRepliesAttributes

    @SerializedName("type")
    var type: String = ""
}
