package app.di

import app.repo.explore.ExploreRepository
import com.selrevel.datasource.api.data.followers.FollowResponse
import com.selrevel.networking.model.ApiResource

/**
 * Reads whether the signed-in user follows a user of the interactions lists.
 */
class LoveInteractionsUseCase(private val loveInteractionsRepository: ExploreRepository) {

    suspend fun checkFollowage(userId: Int): ApiResource<FollowResponse.Success> {
        return loveInteractionsRepository.getResult { loveInteractionsRepository.api.getFollowStatus(userId) }
    }
}
