/*
 * Fetches one page of a user's followers; page and per_page are both required query values, and
 * the user id goes into the path.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.followers.FollowersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FollowersApi {
    @GET("users/{user_id}/followers")
    suspend fun getFollowers(
        @Path("user_id") userId : Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<FollowersResponse>
}
