/*
 * Holds a comment's fields as Gson reads them from snake_case JSON keys; a key missing from the
 * JSON leaves the default set here.
 */
package com.selrevel.datasource.api.data.post.comments

import com.google.gson.annotations.SerializedName

class PostCommentsAttributes {

    @SerializedName("comment")
    var comment: String = ""

    @SerializedName("created_at")
    var createdAt: String = ""

    @SerializedName("is_deletable")
    var isDeletable: Boolean = false

    @SerializedName("is_deleted")
    var isDeleted: Boolean = false

    /**
     * Read here as a Boolean, while PostCommentPinBody writes is_pinned as an Int.
     */
    @SerializedName("is_pinned")
    var isPinned: Boolean = false

    @SerializedName("is_loved")
    var isLoved: Boolean = false

    /**
     * The JSON key loves_count lands in loveCount.
     */
    @SerializedName("loves_count")
    var loveCount: Int = 0

    @SerializedName("parent_id")
    var parentId: Int = 0

    @SerializedName("post_id")
    var postId: Int = 0

    @SerializedName("replies")
    var replies: Int = 0

    @SerializedName("updated_at")
    var updatedAt: String = ""

    @SerializedName("user_id")
    var userId: Int = 0
}
