/*
 * Deletes a misabex, plus or post item on the server by uuid, then drops it from the in-memory
 * feed list and re-emits that list.
 */
package com.selrevel.refactor.mainfeed

import androidx.lifecycle.viewModelScope
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel
import kotlinx.coroutines.launch

/**
 * Delete an item and remove it from the feed
 */
fun MainFeedViewModel.deleteItem(item: FeedItemModel) {
    viewModelScope.launch {
        // A null type ends the coroutine early, and any other type is left untouched.
        when (item.type ?: return@launch) {
            "misabex", "plus", "post" -> {
                feedUseCase.deleteSingleItem(item.uuid)
                feedItems.value?.remove(item)
                feedItems.refresh()
            }
        }
    }
}
