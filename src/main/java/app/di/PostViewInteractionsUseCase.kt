package app.di

import app.repo.explore.ExploreRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionsResponse

class PostViewInteractionsUseCase(private val loveInteractionsRepository: ExploreRepository) {

    suspend fun getPostViewInteractions(
        postId: Int,
        isPostImageVideoListing: Boolean,
        isPostLoveHistory: Boolean,
        userId: Int
    ): ApiResource<LoveInteractionsResponse> {
        return loveInteractionsRepository.getResult {
            // The image/video flag takes precedence over the history flag. Only the last branch
            // passes userId as well as postId.
            when {
                isPostImageVideoListing -> loadPostViewCommentsView(postId)
                isPostLoveHistory -> loadPostViewCommentsViewsHistory(postId)
                else -> loadPostViewCommentsView(userId, postId)
            }
        }
    }
}
