package app.di

import app.repo.explore.ExploreRepository
import com.selrevel.networking.model.ApiResource
import okhttp3.ResponseBody

class LoveFollowProvider(
    val loveInteractionsRepository: ExploreRepository
) {
    /**
     * Follows through ExploreRepository, whereas LantaRenFollowAction uses the voice room
     * repository.
     */
    suspend fun followUser(userId: Int): ApiResource<ResponseBody> {
        return loveInteractionsRepository.getResult { loveInteractionsRepository.api.followUser(userId) }
    }
}
