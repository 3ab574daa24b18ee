package app.di

import app.repo.explore.ExploreRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionsResponse

class PostLoveInteractionsUseCase(private val loveInteractionsRepository: ExploreRepository) {

    suspend fun getPostLoveInteractions(
        postId: Int,
        isPostImageVideoListing: Boolean,
        isPostLoveHistory: Boolean,
        userId: Int
    ): ApiResource<LoveInteractionsResponse> {
        return loveInteractionsRepository.getResult {
            // The image/video flag is checked before the history flag, so it wins when both are
            // true. userId reaches only the last call.
            when {
                isPostImageVideoListing -> loadPostVideoCommentsLoves(postId)
                isPostLoveHistory -> loadPostLoveCommentsLovesHistory(postId)
                else -> loadPostLoveCommentsLoves(userId, postId)
            }
        }
    }
}
