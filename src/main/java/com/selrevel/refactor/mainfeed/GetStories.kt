/*
 * Fetches all stories, maps them into one stories item, puts it at the top of the feed list and
 * clears the loading flag. On error it only marks that no further page exists and clears the flag.
 * Any other status changes nothing. The list is re-emitted whatever the status.
 */
package com.selrevel.refactor.mainfeed

import androidx.lifecycle.viewModelScope
import com.selrevel.datasource.api.data.story.collection.Stories
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.feed.FeedMapper
import com.selrevel.refactor.model.data.api.dto.stories.StoriesMapper
import com.selrevel.refactor.model.repository.stories.getAllStories
import kotlinx.coroutines.launch

fun MainFeedViewModel.getStories() {
    viewModelScope.launch {
        val apiResource = storiesUseCase.storiesRepositoryImpl.getAllStories()
        when (apiResource.status) {
            ApiResource.Status.SUCCESS -> {
                val stories =
                    StoriesMapper.storyResponseToStoryList(apiResource.data as Stories.Success)
                val mappedStories =
                    FeedMapper.storiesListToStoriesItem(stories)
                // Index 0 puts the stories ahead of every post; if the list value is null, nothing
                // is inserted.
                feedItems.value?.add(0, mappedStories)
                isFeedLoading.postValue(false)
            }
            ApiResource.Status.ERROR -> {
                hasNextPage = false
                isFeedLoading.postValue(false)
            }
            else -> Unit
        }
        feedItems.refresh()
    }
}
