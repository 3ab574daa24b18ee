/*
 * Retrofit interface for the block list: getBlockedUsers reads one page of users filtered by the
 * blocked query flag, and unblockUser sends a DELETE that removes the block on one user id.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.selrevel.blockedusers.BlockedUsersResponse
import com.selrevel.refactor.model.data.api.dto.selrevel.blockedusers.UnblockUserResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BlockApi {

    @GET("users")
    suspend fun getBlockedUsers(
        @Query("page") page: Int,
        @Query("blocked") blocked: Int
    ): Response<BlockedUsersResponse>

    @DELETE("users/{user_id}/block")
    suspend fun unblockUser(
        @Path("user_id") userId: Int
    ): Response<UnblockUserResponse>
}
