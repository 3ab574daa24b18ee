package com.selrevel.datasource.api.data.post.interaction

import com.selrevel.core.models.User
import t.q.e.q.b

/**
 * user is lateinit, so reading it before it is set throws.
 */
class PostInteractionCreationAttributes{
    @b("user")
    lateinit var user : User
}
