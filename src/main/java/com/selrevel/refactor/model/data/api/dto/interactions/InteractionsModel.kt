/*
 * Holds the flattened interaction counts, liked flag and commenter data for one piece of content,
 * filled by InteractionsMapper.
 */
package com.selrevel.refactor.model.data.api.dto.interactions

import com.google.gson.annotations.SerializedName

class InteractionsModel {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("user_id")
    var userId: Int? = 0

    @SerializedName("name")
    var userName: String? = ""

    @SerializedName("avatar")
    var avatar: String? = ""

    @SerializedName("comments")
    var comments: Int = 0

    @SerializedName("likes")
    var likes: Int = 0

    @SerializedName("loves")
    var loves: Int = 0

    @SerializedName("views")
    var views: Int = 0

    @SerializedName("total_views")
    var totalViews: Int = 0

    @SerializedName("gived_loves")
    var givedLoves: Int = 0

    @SerializedName("liked")
    var liked: Boolean = false

    @SerializedName("comment")
    var comment: String? = ""

    /**
     * Set to wall-clock milliseconds when the object is created; with no SerializedName, Gson
     * would use the field name itself.
     */
    var timestamp: Long = System.currentTimeMillis()
}
