/*
 * Carries one comment's text, author and parent ids, counters and flags, with timestamps kept as
 * plain strings rather than parsed dates.
 */
package com.selrevel.datasource.api.data.post.interaction

data class PostInteractionCommentDetailsAttributes(
        var comment : String = "",
        var user_id : Int = 0,
        var parent_id : Int = 0,
        var replies : Int = 0,
        var likes : Int = 0,
        var liked : Boolean = false,
        var is_pinned : Boolean = false,
        var is_deletable : Boolean = false,
        var is_deleted : Boolean = false,
        var created_at : String = "",
        var updated_at : String = ""
)
