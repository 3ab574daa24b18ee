/*
 * Gson model of an episode's interaction counts (views, loves, likes, comments, total views) plus
 * a liked flag.
 */
package com.selrevel.datasource.api.data.galrebex.episodes

import com.google.gson.annotations.SerializedName

class EpisodesInteractionsAttributes {
    @SerializedName("views")
    var views: Int = 0
    @SerializedName("loves")
    var loves: Int = 0
    @SerializedName("gived_loves")
    var givedLoves: Int = 0
    @SerializedName("likes")
    var likes: Int = 0
    /**
     * Stays false when the JSON omits "liked", as each count stays 0.
     */
    @SerializedName("liked")
    var liked: Boolean = false
    @SerializedName("comments")
    var comments: Int = 0
    @SerializedName("total_views")
    var totalViews: Int = 0
}
