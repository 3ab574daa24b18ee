package com.selrevel.datasource.api.data.post.interaction

import t.q.e.q.b

/**
 * Error carries no fields; Success's included and data throw if read unset.
 */
sealed class PostInteractionReplyCreationResponse {
    class Error : PostInteractionReplyCreationResponse()
    class Success : PostInteractionReplyCreationResponse() {
        @b("included")
        lateinit var included: PostInteractionCreationAttributes
        @b("data")
        lateinit var data: PostInteractionReplayData
    }
}
