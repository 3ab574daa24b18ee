/*
 * Fetches one page of the accounts a user follows; page and per_page go into the query string
 * unchanged.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.following.FollowingResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FollowingApi {
    @GET("users/{user_id}/following")
    suspend fun getFollowing(
        @Path("user_id") userId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<FollowingResponse>
}
