/*
 * Holds an item's id, type and interaction counts, and reading attributes before it is set throws.
 */
package com.selrevel.datasource.api.data.post.interaction

import com.google.gson.annotations.SerializedName
class PostInteractionData{
    @SerializedName("attributes")
    lateinit var attributes: PostInteractionAttributes
    @SerializedName("id")
    var id:Int = 0
    @SerializedName("type")
    var type:String = ""
}
