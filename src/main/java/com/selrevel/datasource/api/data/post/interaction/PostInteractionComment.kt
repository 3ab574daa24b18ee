/*
 * Pairs a comment's type and id with its attributes, which must be supplied.
 */
package com.selrevel.datasource.api.data.post.interaction

data class PostInteractionComment(
        var type : String = "",
        var id : Int = 0,
        var attributes: PostInteractionCommentDetailsAttributes
)
