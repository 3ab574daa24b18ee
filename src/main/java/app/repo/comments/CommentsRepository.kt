/*
 * Forwards each comment operation (fetch, list, like, pin, create, reply) to PostCommentApi
 * through the inherited getResultWithError, wrapping text or pin values into request bodies.
 */
package app.repo.comments

import com.selrevel.datasource.api.data.post.CommentBody
import com.selrevel.datasource.api.data.post.comments.PostCommentPinBody
import com.selrevel.networking.base.BaseRepository
import api.endpoints.PostCommentApi

class CommentsRepository(
    val api: PostCommentApi
): BaseRepository() {

    suspend fun getComment(commentId: Int) = getResultWithError {
        api.getComment(commentId)
    }

    suspend fun getComments(postId: String, page: Int, pageSize: Int) = getResultWithError {
        api.getPostComments(postId, page, pageSize)
    }

    suspend fun loveComment(commentId: Int) = getResultWithError {
        api.likeComment(commentId)
    }

    /**
     * The API takes this comment id as a string, so it is converted; pinned is passed unchanged
     * inside PostCommentPinBody.
     */
    suspend fun pinComment(commentId: Int, pinned: Int) = getResultWithError {
        api.pinComment(commentId.toString(), PostCommentPinBody(pinned))
    }

    suspend fun postComment(postId: String, text: String) = getResultWithError {
        api.createPostComment(postId, CommentBody(text))
    }

    /**
     * Replies target a comment id, not a post id, but reuse CommentBody like new comments.
     */
    suspend fun saveCommentReply(commentId: Int, text: String) = getResultWithError {
        api.replyToComment(commentId, CommentBody(text))
    }
}
