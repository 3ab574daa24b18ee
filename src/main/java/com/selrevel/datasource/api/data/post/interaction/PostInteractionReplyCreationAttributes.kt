package com.selrevel.datasource.api.data.post.interaction

import t.q.e.q.b

class PostInteractionReplyCreationAttributes{
    @b("comment")
    var comment: String = ""
    @b("user_id")
    var userId: Int = 0
    @b("parent_id")
    var parentId: Int = 0
    @b("replies")
    var replies: Int = 0
    /**
     * loveCount and isLoved stand where PostInteractionCommentDetailsAttributes has likes and
     * liked.
     */
    @b("loves_count")
    var loveCount: Int = 0
    @b("is_loved")
    var isLoved : Boolean = false
    @b("is_pinned")
    var isPinned : Boolean = false
    @b("is_deletable")
    var isDeletable : Boolean = false
    @b("is_deleted")
    var isDeleted : Boolean = false
    @b("created_at")
    var createdAt: String = ""
    @b("updated_at")
    var updatedAt: String = ""
}
