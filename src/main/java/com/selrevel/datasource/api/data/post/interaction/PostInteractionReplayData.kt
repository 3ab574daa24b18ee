/*
 * Holds a created reply's type and id, with its attributes read from the JSON key "attributes".
 */
package com.selrevel.datasource.api.data.post.interaction

import com.google.gson.annotations.SerializedName
class PostInteractionReplayData {
    @SerializedName("type")
    var type : String = ""
    @SerializedName("id")
    var id : Int = 0
    @SerializedName("attributes")
    lateinit var attributes: PostInteractionReplyCreationAttributes
}
