/*
 * Drives a livestream from the client: viewer lists and presence, loves and likes, comment
 * reading, posting, editing and deletion, and PATCH updates to the stream itself. Most paths are
 * relative to the base URL and keyed by the video id. The two PATCH calls on the stream use an
 * absolute /api/v3 path keyed by livestream_id instead. Comment edits and deletes address
 * comments/{comment_id} directly, outside the livestreams tree.
 */
package api.endpoints

import com.selrevel.datasource.api.data.post.comments.PostCommentPinBody
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.refactor.model.data.api.dto.live.CloseLivestreamRequest
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveResponse
import com.selrevel.refactor.model.data.api.dto.live.DeleteLiveResponse
import com.selrevel.refactor.model.data.api.dto.live.InteractionsLiveResponse
import com.selrevel.refactor.model.data.api.dto.live.PatchCommentResponse
import com.selrevel.refactor.model.data.api.dto.live.PatchLiveResponse
import com.selrevel.refactor.model.data.api.dto.live.PostCommentBody
import com.selrevel.refactor.model.data.api.dto.live.PostCommentsLiveResponse
import com.selrevel.refactor.model.data.api.dto.live.PostLikeLiveResponse
import com.selrevel.refactor.model.data.api.dto.live.ViewersResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LivestreamApi {
    @GET("livestreams/{video_id}/viewers")
    suspend fun getLivestreamViewers(
        @Path("video_id") videoId: Int
    ): Response<ViewersResponse>

    @POST("livestreams/{video_id}/loves")
    suspend fun sendLivestreamLove(
        @Path("video_id") videoId: Int,
        @Body loves: GivedLoves
    ): Response<PostLikeLiveResponse>

    /**
     * Pages by time instead of page number: since is sent verbatim as fromDate and per_page caps
     * the count, while getLivestreamComments below reads the same path by page index.
     */
    @GET("livestreams/{video_id}/comments")
    suspend fun getLivestreamCommentsSince(
        @Path("video_id") videoId: Int,
        @Query("fromDate") since: String,
        @Query("per_page") perPage: Int
    ): Response<CommentsLiveResponse>

    @GET("livestreams/{video_id}/comments")
    suspend fun getLivestreamComments(
        @Path("video_id") videoId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<CommentsLiveResponse>

    @GET("livestreams/{video_id}/interactions")
    suspend fun getLivestreamInteractions(
        @Path("video_id") videoId: Int,
    ): Response<InteractionsLiveResponse>

    @POST("livestreams/{video_id}/likes")
    suspend fun sendLivestreamLike(
        @Path("video_id") videoId: Int
    ): Response<PostLikeLiveResponse>

    @POST("livestreams/{video_id}/comments")
    suspend fun postLivestreamComment(
        @Path("video_id") videoId: Int,
        @Body body: PostCommentBody
    ): Response<PostCommentsLiveResponse>

    /**
     * updateLivestream and closeLivestream build identical requests, with the same PATCH path and
     * the same CloseLivestreamRequest body type, so only the body the caller fills differs; the
     * roomName argument supplies livestream_id.
     */
    @PATCH("/api/v3/livestreams/{livestream_id}")
    suspend fun updateLivestream(
        @Path("livestream_id") roomName: Int,
        @Body roomNameRequest: CloseLivestreamRequest
    ): Response<PatchLiveResponse>

    @PATCH("/api/v3/livestreams/{livestream_id}")
    suspend fun closeLivestream(
        @Path("livestream_id") roomName: Int,
        @Body roomNameRequest: CloseLivestreamRequest
    ): Response<PatchLiveResponse>

    /**
     * POST, DELETE with a user id and DELETE without one share the viewers path; the verb and the
     * optional user_id segment pick the operation.
     */
    @POST("livestreams/{video_id}/viewers")
    suspend fun addLivestreamViewer(
        @Path("video_id") videoId: Int
    ): Response<DeleteLiveResponse>

    @DELETE("livestreams/{video_id}/viewers/{user_id}")
    suspend fun removeLivestreamViewer(
        @Path("video_id") videoId: Int,
        @Path("user_id") userId: Int
    ): Response<DeleteLiveResponse>

    @DELETE("livestreams/{video_id}/viewers")
    suspend fun leaveLivestream(
        @Path("video_id") videoId: Int
    ): Response<PatchLiveResponse>

    @DELETE("comments/{comment_id}")
    suspend fun deleteComment(
        @Path("comment_id") commentId: Int
    ): Response<DeleteLiveResponse>

    /**
     * Edits a comment by id with a PostCommentPinBody; like deleteComment, it names no stream in
     * the path.
     */
    @PATCH("comments/{comment_id}")
    suspend fun updateComment(
        @Path("comment_id") commentId: Int,
        @Body body: PostCommentPinBody
    ): Response<PatchCommentResponse>
}
