/*
 * Reads who viewed, liked or loved a post, a misabex video or a plus episode, and reads, sets or
 * clears following a user. The nine list calls pair three paths with three filters: each sends
 * exactly one of only_views, only_likes or only_loves and passes its value through untouched, so
 * picking the method picks the filter. Follow state lives on one users/{user_id}/follow path,
 * where the HTTP verb alone chooses read, follow or unfollow.
 */
package api.endpoints

import com.selrevel.datasource.api.data.followers.FollowResponse
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionsResponse
import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InteractionsApi {
    /**
     * Leading slash: resolves from the host root under /api/v2, unlike the misabex and episode
     * paths, which follow the base URL.
     */
    @GET("/api/v2/posts/{postId}/interactions/users")
    suspend fun getPostViewers(
        @Path("postId") postId: Int,
        @Query("page") page: Int,
        @Query("only_views") onlyViews: Int
    ): Response<LoveInteractionsResponse>

    /**
     * Same path as getPostViewers; only the query key differs, so postId 7, page 2 and flag 1
     * request /api/v2/posts/7/interactions/users?page=2&only_likes=1.
     */
    @GET("/api/v2/posts/{postId}/interactions/users")
    suspend fun getPostLikers(
        @Path("postId") postId: Int,
        @Query("page") page: Int,
        @Query("only_likes") onlyLikes: Int
    ): Response<LoveInteractionsResponse>

    @GET("/api/v2/posts/{postId}/interactions/users")
    suspend fun getPostLovers(
        @Path("postId") postId: Int,
        @Query("page") page: Int,
        @Query("only_loves") onlyLoves: Int
    ): Response<LoveInteractionsResponse>

    /**
     * The GET parses a FollowResponse.Success, while the POST and DELETE below return the raw
     * ResponseBody; UserApi's calls to those same two paths parse FollowResponse.Success instead.
     */
    @GET("users/{user_id}/follow")
    suspend fun getFollowStatus(
        @Path("user_id") userId: Int
    ): Response<FollowResponse.Success>

    @POST("users/{user_id}/follow")
    suspend fun followUser(
        @Path("user_id") userId: Int
    ): Response<ResponseBody>

    @DELETE("users/{user_id}/follow")
    suspend fun unfollowUser(
        @Path("user_id") userId: Int
    ): Response<ResponseBody>

    @GET("misabex/videos/{postId}/interactions/users")
    suspend fun getMisabexViewers(
        @Path("postId") postId: Int,
        @Query("page") page: Int,
        @Query("only_views") onlyViews: Int
    ): Response<LoveInteractionsResponse>

    @GET("misabex/videos/{postId}/interactions/users")
    suspend fun getMisabexLikers(
        @Path("postId") postId: Int,
        @Query("page") page: Int,
        @Query("only_likes") onlyLikes: Int
    ): Response<LoveInteractionsResponse>

    @GET("misabex/videos/{postId}/interactions/users")
    suspend fun getMisabexLovers(
        @Path("postId") postId: Int,
        @Query("page") page: Int,
        @Query("only_loves") onlyLoves: Int
    ): Response<LoveInteractionsResponse>

    /**
     * The path placeholder here is video_id rather than postId, but it is filled the same way from
     * the Int argument.
     */
    @GET("plus/episodes/{video_id}/interactions/users")
    suspend fun getEpisodeViewers(
        @Path("video_id") videoId: Int,
        @Query("page") page: Int,
        @Query("only_views") onlyViews: Int
    ): Response<LoveInteractionsResponse>

    @GET("plus/episodes/{video_id}/interactions/users")
    suspend fun getEpisodeLikers(
        @Path("video_id") videoId: Int,
        @Query("page") page: Int,
        @Query("only_likes") onlyLikes: Int
    ): Response<LoveInteractionsResponse>

    @GET("plus/episodes/{video_id}/interactions/users")
    suspend fun getEpisodeLovers(
        @Path("video_id") videoId: Int,
        @Query("page") page: Int,
        @Query("only_loves") onlyLoves: Int
    ): Response<LoveInteractionsResponse>
}
