/*
 * Declares one suspending, paged lookup of the users a given user follows, wrapped in ApiResource.
 */
package app.data.following

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.following.FollowingResponse

/**
 * Following repository
 */
interface FollowingRepository {
    suspend fun getFollowing(userId: Int, page: Int, pageSize: Int) :
            ApiResource<FollowingResponse>
}
