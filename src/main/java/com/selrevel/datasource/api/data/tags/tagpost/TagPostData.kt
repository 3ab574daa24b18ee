/*
 * Gson model of one tagged-post entry: a type string, a numeric id and the post attributes.
 */
package com.selrevel.datasource.api.data.tags.tagpost

import com.selrevel.datasource.api.data.post.PostCreationAttributes
import com.google.gson.annotations.SerializedName

class TagPostData{
    @SerializedName("type")
    lateinit var type:String

    /**
     * Stays 0 if the "id" key is absent.
     */
    @SerializedName("id")
    var id = 0

    @SerializedName("attributes")
    lateinit var attributes: PostCreationAttributes
}
