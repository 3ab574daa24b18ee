/*
 * Publishes, fetches, deletes and reacts to stories by id. Both upload methods post multipart to
 * the same stories path and differ only by the thumbnail part; like and unlike share a path and
 * are told apart by POST versus DELETE. Each call is a suspend function returning a Response that
 * the caller checks for success.
 */
package api.endpoints

import com.selrevel.datasource.api.data.post.like.LikeResponse
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.datasource.api.data.post.loves.LovesResponse
import com.selrevel.datasource.api.data.story.StoryDeleteResponse
import com.selrevel.datasource.api.data.story.collection.Stories
import com.selrevel.datasource.api.data.story.interactions.StoriesInteractionsResponse
import com.selrevel.refactor.model.data.api.dto.stories.StoriesPublishResponse
import com.selrevel.refactor.model.data.api.dto.stories.StoriesStatsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface StoriesApi {
    /**
     * The media part names itself; media_type and is_exclusive are text parts whose values the
     * caller encodes as RequestBody.
     */
    @Multipart
    @POST("stories")
    suspend fun uploadStory(
        @Part media: MultipartBody.Part,
        @Part("media_type") mediaType: RequestBody,
        @Part("is_exclusive") isExclusive: RequestBody,
    ): Response<StoriesPublishResponse>

    /**
     * Same endpoint as uploadStory, with an extra thumbnail part placed between media and the text
     * fields.
     */
    @Multipart
    @POST("stories")
    suspend fun uploadStoryWithThumbnail(
        @Part media: MultipartBody.Part,
        @Part thumbnail: MultipartBody.Part,
        @Part("media_type") mediaType: RequestBody,
        @Part("is_exclusive") isExclusive: RequestBody,
    ): Response<StoriesPublishResponse>

    /**
     * getStories and getStory both parse into the same Stories.Success type.
     */
    @GET("stories")
    suspend fun getStories(): Response<Stories.Success>

    @GET("stories/{story_id}")
    suspend fun getStory(
        @Path("story_id") storyId: Int,
    ): Response<Stories.Success>

    @DELETE("stories/{story_id}")
    suspend fun deleteStory(
        @Path("story_id") storyId: Int,
    ): Response<StoryDeleteResponse>

    /**
     * Sent as a POST with no body; the unparsed ResponseBody must be read or closed by the caller.
     */
    @POST("stories/{story_id}/viewers")
    suspend fun viewStory(
        @Path("story_id") storyId: Int,
    ): Response<ResponseBody>

    @POST("stories/{story_id}/likes")
    suspend fun likeStory(
        @Path("story_id") storyId: Int,
    ): Response<LikeResponse.Success>

    @DELETE("stories/{story_id}/likes")
    suspend fun unlikeStory(
        @Path("story_id") storyId: Int,
    ): Response<LikeResponse.Success>

    @POST("stories/{story_id}/loves")
    suspend fun loveStory(
        @Path("story_id") storyId: Int,
        @Body body: GivedLoves,
    ): Response<LovesResponse.Success>

    @GET("stories/{story_id}/stats")
    suspend fun getStoryStats(
        @Path("story_id") storyId: Int,
    ): Response<StoriesStatsResponse>

    /**
     * A null page is left out of the query.
     */
    @GET("stories/{story_id}/interactions/users")
    suspend fun getStoryInteractionUsers(
        @Path("story_id") storyId: Int,
        @Query("page") page: Int?,
    ): Response<StoriesInteractionsResponse.Success>
}
