/*
 * Reads and writes comments: paged comments for a post, pinning through PATCH, loving, replying,
 * creating and fetching a single comment. Comment routes sit under comments/{comment_id}, while
 * post routes put a caller-built post path first.
 */
package api.endpoints

import com.selrevel.datasource.api.data.fbplus.PostPlusInteractionCreationResponse
import com.selrevel.datasource.api.data.post.CommentBody
import com.selrevel.datasource.api.data.post.comments.PostCommentPinBody
import com.selrevel.datasource.api.data.post.comments.PostCommentsResponse
import com.selrevel.datasource.api.data.post.interaction.PostInteractionReplyCreationResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PostCommentApi {
    /**
     * encoded = true inserts postId verbatim, so slashes in it become extra path segments: a
     * postId of "posts/12" yields "posts/12/comments". Retrofit does not escape this value, so the
     * caller must pass it already encoded.
     */
    @GET("{post_id}/comments")
    suspend fun getPostComments(
        @Path("post_id", encoded = true) postId: String,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int,
    ): Response<PostCommentsResponse.Success>

    /**
     * commentId is a String here, though the other comment routes take an Int; both render the
     * same way in the URL.
     */
    @PATCH("comments/{comment_id}")
    suspend fun pinComment(
        @Path("comment_id") commentId: String,
        @Body body: PostCommentPinBody,
    ): Response<ResponseBody>

    @POST("comments/{comment_id}/loves")
    suspend fun likeComment(
        @Path("comment_id") commentId: Int,
    ): Response<ResponseBody>

    @POST("comments/{comment_id}/replies")
    suspend fun replyToComment(
        @Path("comment_id") commentId: Int,
        @Body body: CommentBody,
    ): Response<PostInteractionReplyCreationResponse.Success>

    @POST("{post_id}/comments")
    suspend fun createPostComment(
        @Path("post_id", encoded = true) postId: String,
        @Body body: CommentBody,
    ): Response<PostPlusInteractionCreationResponse.Success>

    @GET("comments/{comment_id}")
    suspend fun getComment(
        @Path("comment_id") commentId: Int,
    ): Response<ResponseBody>
}
