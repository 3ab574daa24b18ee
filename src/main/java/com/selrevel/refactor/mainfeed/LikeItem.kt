/*
 * Sends the Int id to the unlike call of the repository that matches the type, in a view model
 * coroutine. Null or other types make no call.
 */
package com.selrevel.refactor.mainfeed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Remove the like from an item
 */
fun MainFeedViewModel.likeItem(itemId: Int, type: String?) {
    viewModelScope.launch {
        when (type) {
            "misabex" -> {
                likesUseCase.misabexRepository.removeMisabexLike(itemId)
            }
            "plus" -> {
                likesUseCase.galreBexRepository.unlikePost(itemId)
            }
            "post" -> {
                likesUseCase.profileRepository.unlikePost(itemId)
            }
        }
    }
}
