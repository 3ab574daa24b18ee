/*
 * Wraps a like result's id and type around LikePostAttributes; attributes is lateinit, so reading
 * it before Gson sets it throws.
 */
package com.selrevel.datasource.api.data.post.like

import com.google.gson.annotations.SerializedName

class LikePostData {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String = ""

    @SerializedName("attributes")
    lateinit var attributes: LikePostAttributes
}
