/*
 * Holds a reply's fields as Gson reads them from snake_case JSON keys; a key missing from the JSON
 * leaves the default set here.
 */
package com.selrevel.datasource.api.data.post.comments.replies

import com.google.gson.annotations.SerializedName

class PostCommentRepliesAttributes {

    @SerializedName("created_at")
    var createdAt: String = ""

    @SerializedName("comment")
    var comment: String = ""

    @SerializedName("is_deletable")
    var isDeletable: Boolean = false

    @SerializedName("is_deleted")
    var isDeleted: Boolean = false

    @SerializedName("is_pinned")
    var isPinned: Boolean = false

    @SerializedName("is_loved")
    var isLoved: Boolean = false

    /**
     * liked and likes are read from their own keys, apart from is_loved and loves_count.
     */
    @SerializedName("liked")
    var liked: Boolean = false

    @SerializedName("likes")
    var likes: Int = 0

    /**
     * Maps loves_count to loves here, but to loveCount in PostCommentsAttributes.
     */
    @SerializedName("loves_count")
    var loves: Int = 0

    /**
     * Unlike PostCommentsAttributes, there is no post_id field.
     */
    @SerializedName("parent_id")
    var parentId: Int = 0

    @SerializedName("replies")
    var replies: Int = 0

    @SerializedName("updated_at")
    var updatedAt: String = ""

    @SerializedName("user_id")
    var userId: Int = 0
}
