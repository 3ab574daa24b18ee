/*
 * Gson model of an interaction's attributes, whose userId is the key mergeUserData uses to attach
 * a User.
 */
package com.selrevel.datasource.api.data.story.interactions

import com.google.gson.annotations.SerializedName

class StoriesInteractionAttributes {
    @SerializedName("user_id")
    var userId: Int = 0
    @SerializedName("liked")
    var liked: Boolean = false
    @SerializedName("gived_loves")
    var givedLoves: Int = 0
}
