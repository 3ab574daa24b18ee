/*
 * Pages through a user's subscribers; userId must be non-null at call time, since Retrofit throws
 * IllegalArgumentException on a null path value.
 */
package api.endpoints

import com.selrevel.datasource.api.data.profile.FollowersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscribersApi {
    @GET("users/{user_id}/subscribers")
    suspend fun getSubscribers(
        @Path("user_id") userId: Int?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<FollowersResponse.Success>
}
