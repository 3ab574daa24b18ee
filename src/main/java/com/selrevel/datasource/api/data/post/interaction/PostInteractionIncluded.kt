/*
 * Groups a user and a comment, and either may be null.
 */
package com.selrevel.datasource.api.data.post.interaction

import com.selrevel.core.models.User

class PostInteractionIncluded(
        var user : User?,
        var comment : PostInteractionComment?
)
