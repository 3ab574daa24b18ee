/*
 * Retrofit endpoints for post actions: delete, update, indexing toggle, likes, loves on posts and
 * on episodes, interactions, and view tracking. Most replies are typed as the Success variant of
 * their response class, so a successful body is parsed straight into that variant.
 */
package api.endpoints

import com.selrevel.datasource.api.data.post.PostDeleteResponse
import com.selrevel.datasource.api.data.post.TrackVideoBody
import com.selrevel.datasource.api.data.post.UpdatedPostData
import com.selrevel.datasource.api.data.post.collection.Posts
import com.selrevel.datasource.api.data.post.like.LikeResponse
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.datasource.api.data.post.loves.LovesResponse
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PostApi {

    @DELETE("posts/{post_id}")
    suspend fun deletePost(@Path("post_id") postId: Int): Response<PostDeleteResponse.Success>

    @GET("posts/{post_id}/interactions")
    suspend fun getPostInteractions(@Path("post_id") postId: Int): Response<InteractionsResponse>

    /**
     * isIndexed travels as a query parameter on the PATCH, not in a body. When it is null,
     * Retrofit drops it and the PATCH goes out with no query at all.
     */
    @PATCH("posts/{id}")
    suspend fun updatePostIndexing(
        @Path("id") postId: Int,
        @Query("is_indexed") isIndexed: Int?
    ): Response<Posts.SuccessSinglePostData>

    @DELETE("posts/{post_id}/likes")
    suspend fun unlikePost(@Path("post_id") postId: Int): Response<LikeResponse.Success>

    @POST("plus/episodes/{video_id}/loves")
    suspend fun giveEpisodeLoves(
        @Path("video_id") videoId: Int,
        @Body loves: GivedLoves
    ): Response<LovesResponse.Success>

    @POST("posts/{post_id}/loves")
    suspend fun givePostLoves(
        @Path("post_id") postId: Int,
        @Body loves: GivedLoves
    ): Response<LovesResponse.Success>

    /**
     * updatePost reuses PostDeleteResponse.Success as its reply type.
     */
    @PATCH("posts/{post_id}")
    suspend fun updatePost(
        @Path("post_id") postId: Int,
        @Body post: UpdatedPostData
    ): Response<PostDeleteResponse.Success>

    @POST("posts/{post_id}/likes")
    suspend fun likePost(@Path("post_id") postId: Int): Response<LikeResponse.Success>

    /**
     * trackPostView types its reply as Any, so the body is parsed without a fixed model.
     * trackVideoView instead sends its target inside a TrackVideoBody to the shared posts/viewers
     * path.
     */
    @POST("posts/{post_id}/viewers")
    suspend fun trackPostView(@Path("post_id") postId: Int): Response<Any>

    @POST("posts/viewers")
    suspend fun trackVideoView(@Body video: TrackVideoBody): Response<ResponseBody>

}
