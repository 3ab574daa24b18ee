/*
 * Gson shape of one interactions response: data holds the id, type and counter attributes, and
 * included (PostInteractionIncluded) holds the user and comment that
 * InteractionsMapper.responseToModel reads.
 */
package com.selrevel.refactor.model.data.api.dto.interactions

import com.selrevel.datasource.api.data.post.interaction.PostInteractionIncluded
import com.google.gson.annotations.SerializedName

class InteractionsResponse {
    /**
     * If the JSON lacks "data" or "included", Gson leaves these lateinit fields unset, and the
     * first read throws UninitializedPropertyAccessException.
     */
    @SerializedName("data")
    lateinit var data: Interactions

    @SerializedName("included")
    lateinit var included: PostInteractionIncluded

    class Interactions {
        @SerializedName("id")
        var id: Int = 0

        /**
         * Only "misabex_interactions", "tv_interactions" and "post_interactions" produce an id in
         * InteractionsMapper.
         */
        @SerializedName("type")
        var type: String = ""

        @SerializedName("attributes")
        lateinit var attributes: MisabexInteractionsAttributes
    }

    /**
     * Counters default to 0 and liked to false when their keys are absent.
     */
    class MisabexInteractionsAttributes {
        @SerializedName("comments")
        var comments = 0

        @SerializedName("likes")
        var likes = 0

        @SerializedName("loves")
        var loves = 0

        @SerializedName("views")
        var views = 0

        @SerializedName("total_views")
        var totalViews = 0

        @SerializedName("gived_loves")
        var givedLoves = 0

        @SerializedName("liked")
        var liked = false
    }
}
