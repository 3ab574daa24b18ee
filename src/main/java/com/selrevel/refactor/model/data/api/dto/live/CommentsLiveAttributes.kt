/*
 * Gson mapping of one live comment's attributes: text, timestamps kept as raw strings, owner and
 * parent ids, flags, and like and reply counts.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class CommentsLiveAttributes {

    @SerializedName("comment")
    var comment: String = ""

    @SerializedName("created_at")
    var createdAt: String = ""

    @SerializedName("updated_at")
    var updatedAt: String = ""

    /**
     * Nullable, so an absent or null parent_id stays null rather than 0, unlike userId.
     */
    @SerializedName("parent_id")
    var parentId: Int? = null

    @SerializedName("post_id")
    var postId: Int? = null

    @SerializedName("user_id")
    var userId: Int = 0

    @SerializedName("is_pinned")
    var isPinned: Boolean = false

    @SerializedName("is_deleted")
    var isDeleted: Boolean = false

    @SerializedName("likes")
    var likes: Int = 0

    @SerializedName("liked")
    var liked: Boolean = false

    @SerializedName("is_deletable")
    var isDeletable: Boolean = false

    @SerializedName("replies")
    var replies: Int = 0
}
