/*
 * Gson model of a like result: liked flag and given-loves count, defaulting to false and 0.
 */
package com.selrevel.datasource.api.data.post.like

import com.google.gson.annotations.SerializedName

class LikePostAttributes {
    @SerializedName("liked")
    var liked: Boolean = false

    @SerializedName("gived_loves")
    var gived_loves: Int = 0
}
