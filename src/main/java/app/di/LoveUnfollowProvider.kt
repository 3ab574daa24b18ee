/*
 * Unfollows a user by calling ExploreRepository's api inside its getResult, which returns the
 * outcome as an ApiResource of the raw response body.
 */
package app.di

import app.repo.explore.ExploreRepository
import com.selrevel.networking.model.ApiResource
import okhttp3.ResponseBody

class LoveUnfollowProvider(
    val loveInteractionsRepository: ExploreRepository
) {
    suspend fun unfollowUser(userId: Int): ApiResource<ResponseBody> {
        return loveInteractionsRepository.getResult { loveInteractionsRepository.api.unfollowUser(userId) }
    }
}
