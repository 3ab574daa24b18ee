/*
 * Follows, unfollows, checks, blocks, unblocks and subscribes to a user by id. Three methods share
 * the follow path and are told apart only by HTTP verb (POST, DELETE, GET), and two share the
 * block path; each group parses the same success type.
 */
package api.endpoints

import com.selrevel.datasource.api.data.followers.BlockResponse
import com.selrevel.datasource.api.data.followers.FollowResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST

interface FollowApi2 {
    // follow_user
    @POST("users/{user_id}/follow")
    suspend fun followUser(
        @Path("user_id") userId: Int,
    ): Response<FollowResponse.Success>

    @DELETE("users/{user_id}/follow")
    suspend fun unfollowUser(
        @Path("user_id") userId: Int,
    ): Response<FollowResponse.Success>

    @GET("users/{user_id}/follow")
    suspend fun checkFollow(
        @Path("user_id") userId: Int,
    ): Response<FollowResponse.Success>

    /**
     * Paired with unblockUser below, which sends DELETE to this same path.
     */
    @POST("users/{user_id}/block")
    suspend fun blockUser(
        @Path("user_id") userId: Int,
    ): Response<BlockResponse.Success>

    // subscribe_user
    @GET("users/{user_id}/subscribe")
    suspend fun subscribeUser(
        @Path("user_id") userId: Int,
    ): Response<FollowResponse.Success>

    // unblock_user
    @DELETE("users/{user_id}/block")
    suspend fun unblockUser(
        @Path("user_id") userId: Int,
    ): Response<BlockResponse.Success>

}
