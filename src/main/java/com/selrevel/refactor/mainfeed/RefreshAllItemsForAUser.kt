/*
 * Re-fetches every feed post by one user in a single request. Each returned post replaces the one
 * with the same uuid, and the list is re-emitted once at the end.
 */
package com.selrevel.refactor.mainfeed

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel
import kotlinx.coroutines.launch

/**
 * Refresh the items of a specific user
 */
fun MainFeedViewModel.refreshAllItemsForAUser(userId: Int) {
    viewModelScope.launch {

        val uuids = arrayListOf<String>()
        val familyPosts = feedItems.value?.filterIsInstance<FeedItemModel>()?.filter { it.user?.id == userId }.orEmpty()

        for (post in familyPosts) {
            // Posts without a uuid are skipped, so they are never refreshed.
            post.uuid?.let { uuids.add(it) }
        }

        val postsWithFamilyLevelGifts = feedUseCase.getMultiplePosts(uuids)
        postsWithFamilyLevelGifts.observeForever(object: Observer<Any> {
            override fun onChanged(postsData: Any) {
                // The observer detaches after the first emission, so the batch is applied only
                // once.
                postsWithFamilyLevelGifts.removeObserver(this)
                with (postsData as List<FeedItemModel>) {
                    for (item in this) {
                        feedItems.value?.let { allItems ->

                            val index = allItems.indexOfFirst { it is FeedItemModel && it.uuid == item.uuid }
                            // A returned post that is no longer in the feed is dropped, not added.
                            if (index >= 0) allItems[index] = item
                        }
                    }
                    feedItems.refresh()
                }
            }
        })
    }
}
