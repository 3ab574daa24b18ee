/*
 * Reads, recommends, loves, edits and deletes posts, tracks post viewers, finds users by name and
 * reads users/me/status. All paths are relative to the base URL, and each call returns a Response,
 * so an error status arrives as a value rather than an exception.
 */
package api.endpoints

import com.selrevel.datasource.api.data.post.TrackVideoBody
import com.selrevel.datasource.api.data.post.collection.Posts
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.refactor.model.data.api.dto.selrevel.searchpost.DeletePostResponse
import com.selrevel.refactor.model.data.api.dto.selrevel.searchpost.GetUserIdResponse
import com.selrevel.refactor.model.data.api.dto.selrevel.searchpost.PostLovesResponse
import com.selrevel.refactor.model.data.api.dto.selrevel.searchpost.PostResourceResponse
import com.selrevel.refactor.model.data.api.dto.selrevel.searchpost.SearchPostResponse
import com.selrevel.refactor.model.data.api.dto.selrevel.searchpost.UserStatsResponse
import com.selrevel.refactor.model.data.api.dto.selrevel.searchpost.VideoCounterResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * updatePost sends its PATCH with no is_indexed query when given null; findUserByName puts the
 * name into the path, which Retrofit percent-encodes by default; trackPostViewers sends a
 * TrackVideoBody and parses a VideoCounterResponse.
 */
interface PostApi2 {
    // get_user_status
    @GET("users/me/status")
    suspend fun getUserStatus(): Response<UserStatsResponse>

    /**
     * A null sourceType is dropped from the query, while sourceId and page are non-null Ints and
     * are always sent.
     */
    @GET("posts/{post}/recommendations")
    suspend fun getPostRecommendations(
        @Path("post") post: Int,
        @Query("source_type") sourceType: String?,
        @Query("source_id") sourceId: Int,
        @Query("page") page: Int,
    ): Response<SearchPostResponse>

    /**
     * Takes the same GivedLoves body as loveMisabex and loveStory, but the reply is parsed into a
     * PostLovesResponse.
     */
    @POST("posts/{post_id}/loves")
    suspend fun lovePost(
        @Path("post_id") postId: Int,
        @Body body: GivedLoves,
    ): Response<PostLovesResponse>

    @GET("posts/{post_id}")
    suspend fun getPost(
        @Path("post_id") postId: Int,
    ): Response<PostResourceResponse>


    // update_post
    @PATCH("posts/{id}")
    suspend fun updatePost(
        @Path("id") id: Int,
        @Query("is_indexed") isIndexed: Int?,
    ): Response<Posts.SuccessSinglePostData>

    // delete_post
    @DELETE("posts/{post_id}")
    suspend fun deletePost(
        @Path("post_id") postId: Int,
    ): Response<DeletePostResponse>

    // track_post_viewers
    @POST("posts/viewers")
    suspend fun trackPostViewers(
        @Body body: TrackVideoBody,
    ): Response<VideoCounterResponse>

    // find_user_by_name
    @GET("users/find/{name}")
    suspend fun findUserByName(
    @Path("name") name: String,
    ): Response<GetUserIdResponse>
}
