/*
 * Wraps one Int that Gson writes under the JSON key is_pinned.
 */
package com.selrevel.datasource.api.data.post.comments

import com.google.gson.annotations.SerializedName

class PostCommentPinBody(
    @SerializedName("is_pinned")
    var isPinned: Int
)
