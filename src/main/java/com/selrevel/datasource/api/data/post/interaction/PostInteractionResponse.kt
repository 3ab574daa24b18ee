package com.selrevel.datasource.api.data.post.interaction

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * Success is the only subclass, so an exhaustive when needs one branch.
 */
@Keep
sealed class PostInteractionResponse{
    class Success : PostInteractionResponse(){
        @b("included")
        lateinit var included : PostInteractionIncluded
        @b("data")
        lateinit var data: PostInteractionData
    }
}
