/*
 * Maps the attributes object of a live interactions response onto mutable fields that Gson fills
 * by their serialized names.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

/**
 * Each field starts at zero or false, and that value stays when its key is absent from the JSON.
 */
class InteractionsLiveAttributes {

    @SerializedName("likes")
    var likes: Int = 0

    @SerializedName("loves")
    var loves: Int = 0

    @SerializedName("loves_amount")
    var lovesAmount: Float = 0f

    @SerializedName("gived_loves")
    var givedLoves: Int = 0

    @SerializedName("comments")
    var comments: Int = 0

    @SerializedName("views")
    var views: Int = 0

    @SerializedName("total_views")
    var totalViews: Int = 0

    @SerializedName("liked")
    var liked: Boolean = false

    @SerializedName("duration")
    var duration: Long = 0

}
