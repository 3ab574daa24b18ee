/*
 * Gson mapping for an interactions response: a data list of typed entries, each with an id and
 * attributes holding counters, a liked flag, a content type and an optional comment with its
 * author. Fields with initial values keep 0, false or empty when the JSON omits their key.
 * Lateinit fields stay unset instead and throw UninitializedPropertyAccessException when read.
 */
package com.selrevel.refactor.model.data.api.dto.interactions

import com.google.gson.annotations.SerializedName

class InteractionsResponsev3 {

    @SerializedName("data")
    lateinit var data: List<InteractionsDatav3>

    class InteractionsDatav3 {

        @SerializedName("type")
        var type: String = ""

        @SerializedName("id")
        var id: Int = 0

        @SerializedName("attributes")
        lateinit var attributes: InteractionAttributesv3
    }

    class InteractionAttributesv3 {

        @SerializedName("comment")
        var comment: InteractionComment? = null

        @SerializedName("content_type")
        var contentType: String = ""

        @SerializedName("likes")
        var likes: Int = 0

        @SerializedName("comments")
        var comments: Int = 0

        @SerializedName("liked")
        var liked: Boolean = false

        @SerializedName("loves")
        var loves: Int = 0

        @SerializedName("loves_given")
        var givenLoves: Int = 0

        @SerializedName("views")
        var views: Int = 0

        @SerializedName("views_total")
        var totalViews: Int = 0
    }

    class InteractionComment {

        @SerializedName("comment")
        var comment: String = ""

        @SerializedName("user")
        lateinit var user: InteractionUser
    }

    class InteractionUser {

        @SerializedName("id")
        var id: Int = 0

        /**
         * Marked transient, so Gson skips it and it stays empty after parsing; the JSON name key
         * fills displayName instead, since Gson rejects two fields sharing one serialized name.
         */
        @Transient
        @SerializedName("name")
        var name: String = ""

        @SerializedName("name")
        var displayName: String = ""

        @SerializedName("image")
        var image: String = ""

        @SerializedName("badge")
        var badge: String = ""
    }
}
