/*
 * Launches a coroutine that, by item type, removes, syncs, or syncs the count of the interaction
 * at the position; null or other types do nothing.
 */
package com.selrevel.refactor.mainfeed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Add a view to a specific item
 */
fun MainFeedViewModel.addView(itemType: String?, position: Int) {
    viewModelScope.launch {
        when (itemType) {
            "misabex" -> interactionsUseCase.removeInteraction(position)
            "plus" -> interactionsUseCase.syncInteraction(position)
            "post" -> interactionsUseCase.syncInteractionCount(position)
        }
    }
}
