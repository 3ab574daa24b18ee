/*
 * Maps a reply's snake_case JSON keys to camelCase properties through @SerializedName. Because
 * every property has an initializer, fields absent from the JSON keep their defaults of empty
 * strings, zero or false.
 */
package com.selrevel.datasource.api.data.post.interaction

import com.google.gson.annotations.SerializedName
class PostInteractionReplyCreationAttributes{
    @SerializedName("comment")
    var comment: String = ""
    @SerializedName("user_id")
    var userId: Int = 0
    @SerializedName("parent_id")
    var parentId: Int = 0
    @SerializedName("replies")
    var replies: Int = 0
    /**
     * Reads loves_count and is_loved, unlike the likes and liked keys in the comment details
     * model.
     */
    @SerializedName("loves_count")
    var loveCount: Int = 0
    @SerializedName("is_loved")
    var isLoved : Boolean = false
    @SerializedName("is_pinned")
    var isPinned : Boolean = false
    @SerializedName("is_deletable")
    var isDeletable : Boolean = false
    @SerializedName("is_deleted")
    var isDeleted : Boolean = false
    @SerializedName("created_at")
    var createdAt: String = ""
    @SerializedName("updated_at")
    var updatedAt: String = ""
}
