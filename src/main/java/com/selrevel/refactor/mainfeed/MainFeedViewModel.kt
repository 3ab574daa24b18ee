/*
 * Holds the main feed as a mixed list of posts and other items, with paging state and flags that
 * views observe. Creating it starts the first page load with a spinner and registers it on the
 * default EventBus. There, post events reload the feed and delete events prune it. onDestroy
 * unregisters it, which happens only if it is added as a lifecycle observer. Loaded pages flow
 * from the use case's LiveData into MainFeedStoriesObserver. The extension functions in this
 * package edit feedItems in place and then re-emit it.
 */
package com.selrevel.refactor.mainfeed

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.di.CommentsUserUseCase
import app.di.MisabexLikeUseCase
import app.di.MisabexRoomAggregator
import app.di.MisabexUserProvider
import app.di.InteractionsUseCase
import app.di.StoriesUserProvider
import app.di2.BaseViewModel
import app.mainfeed.ui.MainFeedStoriesObserver
import app.ui.support.TypedData
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel
import com.selrevel.refactor.model.usecase.FeedUseCase
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFeedViewModel(
    val feedUseCase: FeedUseCase,
    val likesUseCase: MisabexLikeUseCase,
    val lovesUseCase: MisabexRoomAggregator,
    val commentsUseCase: CommentsUserUseCase,
    val interactionsUseCase: InteractionsUseCase,
    val storiesUseCase: StoriesUserProvider,
    val misabexUseCase: MisabexUserProvider
) : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * Holds FeedItemModel entries alongside other item types, such as the stories item from
     * getStories. Edits change this list in place and then call refresh on it to re-emit it.
     */
    val feedItems = MutableLiveData<MutableList<Any>>(mutableListOf())
    var isFeedLoading = MutableLiveData(false)
    var canLoadMore = MutableLiveData(false)
    /**
     * Null means start from the first page: loadPosts sends an empty string then, and reloadFeed
     * resets it to null.
     */
    var nextPageToken: String? = null
    var isInitialized = false
    var hasNextPage = false
    var showPlusPrompt = MutableLiveData(false)
    val isEmpty = MutableLiveData(false)
    var storiesRequested = false

    init {
        loadPosts(true)
        val allowCustomPosts =
            ApplicationState.instance.preferences.isCustomPostsAllowed()
        // The disabled setting wins: the prompt stays hidden even when custom posts are allowed.
        if (ApplicationState.instance.preferences.isPlusPromptDisabled()) {
            showPlusPrompt.value = false
        } else if (allowCustomPosts && !isInitialized) {
            showPlusPrompt.value = true
        }
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(typedData: TypedData) {
        when (typedData.type) {
            "post_event" -> {
                reloadFeed(false)
            }
            "delete_event" -> {
                val itemId = typedData.data
                val currentItems = feedItems.value
                // Only the last FeedItemModel with a matching id is removed, yet the list is
                // re-emitted even when none match.
                currentItems?.filterIsInstance<FeedItemModel>()?.filter { it.id == itemId }
                    ?.let { itemsToRemove ->
                        if (itemsToRemove.isNotEmpty()) {
                            currentItems.remove(itemsToRemove.last())
                        }
                        feedItems.refresh()
                    }
            }
        }
    }

    fun loadPosts(showLoadingSpinner: Boolean = false) {
        if (showLoadingSpinner) {
            isFeedLoading.value = true
        }
        viewModelScope.launch {
            // The use case reports the token of the following page through the callback
            val feedData = feedUseCase.getPosts(nextPageToken ?: "") { nextPageToken = it }
            // Each page's result is handed to MainFeedStoriesObserver, which is given this view
            // model to update.
            feedData.observeForever(MainFeedStoriesObserver(this@MainFeedViewModel))
        }
    }

    fun refreshItem(itemId: String) {
        viewModelScope.launch {
            val feedData = feedUseCase.getSinglePost(itemId)
            feedData.observeForever(object : Observer<Any> {
                override fun onChanged(t: Any) {
                    // The observer removes itself on the first emission, so only one result is
                    // applied per call.
                    feedData.removeObserver(this)
                    val singlePost = t as FeedItemModel
                    feedItems.value?.let { allItems ->
                        val position = allItems.indexOfFirst { it is FeedItemModel && it.uuid == singlePost.uuid }
                        if (position < 0 || position >= allItems.size) {
                            Log.e("Error", "Attempted to refresh an item that doesn't exist")
                        } else {
                            allItems[position] = singlePost
                            feedItems.refresh()
                        }
                    }
                }
            })
        }
    }

    fun reloadFeed(showLoader: Boolean) {
        // Clears the items and paging state first, so loadPosts starts again from the first page
        // with an empty list.
        feedItems.value = mutableListOf()
        nextPageToken = null
        hasNextPage = false
        loadPosts(showLoader)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this);
    }

}
