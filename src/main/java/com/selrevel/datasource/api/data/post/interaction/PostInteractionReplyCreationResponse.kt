/*
 * Models the result of creating a reply: Success holds the "included" user wrapper and the "data"
 * reply, and Error carries no data.
 */
package com.selrevel.datasource.api.data.post.interaction

import com.google.gson.annotations.SerializedName
sealed class PostInteractionReplyCreationResponse {
    class Error : PostInteractionReplyCreationResponse()
    class Success : PostInteractionReplyCreationResponse() {
        @SerializedName("included")
        lateinit var included: PostInteractionCreationAttributes
        @SerializedName("data")
        lateinit var data: PostInteractionReplayData
    }
}
