package com.selrevel.datasource.api.data.post

/**
 * Data body to make a comment.
 */
data class CommentBody(var comment: String)
