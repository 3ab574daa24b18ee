/*
 * Models the result of creating a post-plus interaction as a sealed type. Success holds the parsed
 * interaction and its included user. Error holds no fields.
 */
package com.selrevel.datasource.api.data.fbplus

import com.selrevel.datasource.api.data.post.interaction.PostInteractionData

import com.google.gson.annotations.SerializedName

sealed class PostPlusInteractionCreationResponse {
    class Success : PostPlusInteractionCreationResponse() {
        /**
         * Gson fills this from either the data key or the comment key, so a payload using either
         * name parses.
         */
        @SerializedName(value = "data", alternate = ["comment"])
        lateinit var data: PostInteractionData

        /**
         * Lateinit, so a payload without an included key leaves this unset, and reading it then
         * throws.
         */
        @SerializedName("included")
        lateinit var included: PostPlusCreationIncluded
    }

    class Error : PostPlusInteractionCreationResponse()
}
