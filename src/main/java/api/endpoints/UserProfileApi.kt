/*
 * Reads user profiles by name or id, the current user's status and categories, and a user's
 * stories and livestreams. findUserByName and getUser both decode into ProfileResponse.Success, so
 * either lookup yields the same profile model.
 */
package api.endpoints

import com.selrevel.datasource.api.data.profile.CategoriesResponse
import com.selrevel.datasource.api.data.profile.GetLiveStreamResponse
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.datasource.api.data.story.collection.Stories
import com.selrevel.refactor.model.data.api.dto.live.UserStatusResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface UserProfileApi {
    /**
     * Retrofit percent-encodes name, so a name containing spaces or a slash stays a single path
     * segment.
     */
    @GET("users/find/{name}")
    suspend fun findUserByName(
        @Path("name") name: String,
    ): Response<ProfileResponse.Success>

    @GET("users/me/status")
    suspend fun getMyStatus(): Response<UserStatusResponse>

    @GET("users/me/categories")
    suspend fun getMyCategories(): Response<CategoriesResponse.Success>

    @GET("users/{user_id}/stories")
    suspend fun getUserStories(
        @Path(value = "user_id") userId: Int,
    ): Response<Stories.Success>

    @GET("users/{user_id}")
    suspend fun getUser(
        @Path(value = "user_id") userId: Int,
    ): Response<ProfileResponse.Success>

    @GET("users/{user_id}/livestreams")
    suspend fun getUserLivestreams(
        @Path("user_id") userId: Int,
    ): Response<GetLiveStreamResponse.Success>
}
