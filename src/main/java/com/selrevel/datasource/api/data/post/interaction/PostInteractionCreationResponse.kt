package com.selrevel.datasource.api.data.post.interaction

import com.selrevel.core.models.User
import t.q.e.q.b

/**
 * Error carries no fields; only Success holds user and comment, both lateinit.
 */
sealed class PostInteractionCreationResponse{
    class Success : PostInteractionCreationResponse(){
        @b("user")
        lateinit var user : User
        @b("comment")
        lateinit var comment: PostInteractionData
    }
    class Error : PostInteractionCreationResponse()
}
