/*
 * Sends interaction reads and view tracking for posts, plus items, misabex items and episodes to
 * the interactions repository or straight to its API services. Only loadInteractions returns a
 * result.
 */
package app.di

import androidx.lifecycle.LiveData
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel
import com.selrevel.refactor.model.repository.interactions.InteractionsRepository

class InteractionsUseCase(val interactionsRepository: InteractionsRepository) {

    // Load Interactions
    suspend fun loadInteractions(postId: Int, type: String?): LiveData<InteractionsModel> {
        // Any type other than "plus" or "misabex", including unknown values and null, falls back to post
        // interactions.
        return when (type) {
            "post" -> interactionsRepository.getPostInteractions(postId)
            "plus" -> interactionsRepository.getPlusInteractions(postId)
            "misabex" -> interactionsRepository.getMisabexInteractions(postId)
            else -> interactionsRepository.getPostInteractions(postId)
        }
    }

    // Send Interaction Action
    suspend fun sendInteractionAction(postId: Int, userId: Int, type: String) {
        // The type string reaches updateViewers unchanged, while loadInteractions maps type onto a
        // separate repository method for each value.
        interactionsRepository.updateViewers(postId, userId, type)
    }

    // Interaction Count
    suspend fun syncInteractionCount(interactionId: Int) {
        // Calls the post API service directly rather than through a repository method, and the
        // result of trackPostView is discarded.
        interactionsRepository.postApiService.trackPostView(interactionId)
    }

    suspend fun syncInteraction(id: Int) {
        // Calls the episodes API service directly, and any value trackEpisodeView returns is
        // dropped.
        interactionsRepository.episodesApiService.trackEpisodeView(id)
    }

    suspend fun removeInteraction(eyeId: Int) {
        interactionsRepository.misabexApiService.getMisabexViewers(eyeId)
    }
}
