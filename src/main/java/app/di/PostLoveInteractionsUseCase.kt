/*
 * Loads one page of lovers for a misabex item, an episode or a post. Two flags choose the
 * endpoint, and the call is wrapped in the repository's getResult.
 */
package app.di

import app.repo.explore.ExploreRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionsResponse

class PostLoveInteractionsUseCase(private val loveInteractionsRepository: ExploreRepository) {

    suspend fun getPostLoveInteractions(
        postId: Int,
        isMisabex: Boolean,
        isGalreBex: Boolean,
        page: Int
    ): ApiResource<LoveInteractionsResponse> {
        return loveInteractionsRepository.getResult {
            val api = loveInteractionsRepository.api
            // A misabex id wins over a series episode id when both flags are true.
            when {
                isMisabex -> api.getMisabexLovers(postId, page, 1)
                // With isMisabex false and isGalreBex true, episode lovers are used. If both flags
                // are false, post lovers are used.
                isGalreBex -> api.getEpisodeLovers(postId, page, 1)
                else -> api.getPostLovers(postId, page, 1)
            }
        }
    }
}
