/*
 * Holds a post's interaction counts and liked flag, each defaulting to zero or false.
 */
package com.selrevel.datasource.api.data.post.interaction

import androidx.annotation.Keep

@Keep
data class PostInteractionAttributes(
        var likes : Int = 0,
        var loves : Int = 0,
        var comments : Int = 0,
        var views : Int = 0,
        var gived_loves : Int = 0,
        var liked: Boolean = false
)
