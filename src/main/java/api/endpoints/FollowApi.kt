/*
 * Retrofit endpoints to follow or unfollow a user and to page user suggestions matched by name.
 * Follow and unfollow share one path and differ only by POST versus DELETE.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.addfriends.RelationsResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FollowApi {

    @POST("users/{user_id}/follow")
    suspend fun followUser(
        @Path("user_id") userId: Int
    ): Response<ResponseBody>

    @DELETE("users/{user_id}/follow")
    suspend fun unfollowUser(
        @Path("user_id") userId: Int
    ): Response<ResponseBody>

    @GET("users/suggestions")
    suspend fun getUserSuggestions(
        @Query("name") name: String,
        @Query("page") page: Int
    ): Response<RelationsResponse>
}
