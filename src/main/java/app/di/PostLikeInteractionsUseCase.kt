package app.di

import app.repo.explore.ExploreRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionsResponse

class PostLikeInteractionsUseCase(private val loveInteractionsRepository: ExploreRepository) {

    suspend fun getPostLikeInteractions(
        postId: Int,
        isPostImageVideoListing: Boolean,
        isPostLoveHistory: Boolean,
        userId: Int
    ): ApiResource<LoveInteractionsResponse> {
        return loveInteractionsRepository.getResult {
            // Checks run in order, so isPostImageVideoListing wins when both flags are true.
            // userId is only used in the last branch.
            when {
                isPostImageVideoListing -> loadPostLikeCommentsLikes(postId)
                isPostLoveHistory -> loadPostLoveLikeCommentsLovesHistory(postId)
                else -> loadPostLikeCommentsLoves(userId, postId)
            }
        }
    }
}
