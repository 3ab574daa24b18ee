/*
 * Gives suspend access to a post's comments: paging them, fetching one, pinning, loving, posting
 * and replying. Every method runs one PostCommentApi call inside the inherited getResult and returns
 * its ApiResource. Some calls type their result as a response model; others leave a raw
 * ResponseBody for the caller to read. No state is shared between calls.
 */
package com.selrevel.refactor.model.repository.comments

import com.selrevel.datasource.api.data.fbplus.PostPlusInteractionCreationResponse
import com.selrevel.datasource.api.data.post.CommentBody
import com.selrevel.datasource.api.data.post.comments.PostCommentPinBody
import com.selrevel.datasource.api.data.post.comments.PostCommentsResponse
import com.selrevel.datasource.api.data.post.interaction.PostInteractionReplyCreationResponse
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import api.endpoints.PostCommentApi
import okhttp3.ResponseBody

class CommentsRepository(private val api: PostCommentApi): BaseRepository() {



    /**
     * postId, page and limit are passed by position, so their order here must match getPostComments on
     * the API.
     */
    suspend fun getComments(postId: String,
                            page: Int,
                            limit: Int): ApiResource<PostCommentsResponse.Success> {
        return getResult { api.getPostComments(postId, page, limit) }
    }

    /**
     * The result stays an untyped ResponseBody, so parsing the comment falls to the caller.
     */
    suspend fun getComment(commentId: Int): ApiResource<ResponseBody> {
        return getResult{ api.getComment(commentId) }
    }

    suspend fun pinComment(postId: Int,
                           isPin: Int): ApiResource<ResponseBody> {

        return getResult{
            // The Int postId is sent as its decimal string, and isPin goes into the request body.
            api.pinComment(postId.toString(), PostCommentPinBody(isPin))
        }
    }

     suspend fun loveComment(commentId: Int): ApiResource<ResponseBody> {
        return getResult {
            api.likeComment(commentId)
        }
    }

    suspend fun postComment(postId: String, comment: String, ): ApiResource<PostPlusInteractionCreationResponse.Success> {
        return getResult {
            // The comment text travels as the body of a CommentBody.
            api.createPostComment(postId, CommentBody(comment ))
        }
    }

    suspend fun saveCommentReply(commentId: Int, value: String): ApiResource<PostInteractionReplyCreationResponse.Success> {
        return getResult {
            // Replies reuse CommentBody, keyed by the parent comment's Int id rather than a post
            // id.
            api.replyToComment(commentId,CommentBody(value))
        }
    }


}
