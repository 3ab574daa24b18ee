/*
 * Holds a post reference: the thumbnail is empty, the id is -1 and the comment id is null unless
 * given.
 */
package com.selrevel.model

import androidx.annotation.Keep

@Keep
class PushModel {
    class Post(
        var thumbnail: String = "",
        var id: Int = -1,
        var comment_id: Int? = null) {
    }
}
