/*
 * Loads the discover feed and its category list through the repository held by the injected
 * provider, and publishes the results as LiveData for observers. getDiscoverData and getCategories
 * each launch a coroutine in viewModelScope and branch on the response status. They post a new
 * value on success or error, and any other status posts nothing. The class also holds search,
 * paging, playback-position and selection values, plus nullable callback slots that stay null
 * until something assigns them.
 */
package com.selrevel.refactor.discover.discoverfeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di.DiscoverHashtagProvider
import app.di2.BaseViewModel
import com.selrevel.datasource.api.data.discover.DiscoverCategoriesData
import com.selrevel.datasource.api.data.discover.DiscoverCategoriesResponse
import com.selrevel.datasource.api.data.discover.DiscoverResponse
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.networking.model.ApiResource.Status
import kotlinx.coroutines.launch

class DiscoverViewModel(val discoverUsecase: DiscoverHashtagProvider) : BaseViewModel() {


    /**
     * Set from the categories response; it receives null when a successful response is not a
     * DiscoverCategoriesResponse.Success.
     */
    val categories = MutableLiveData<ArrayList<DiscoverCategoriesData>>()
    var feedState = DiscoverFeedState(arrayListOf())
    /**
     * Each load posts a fresh DiscoverFeedState, and on error it carries an empty list rather than
     * null, so observers can render an empty feed.
     */
    val discoverPosts = MutableLiveData<DiscoverFeedState>()
    init {
        // isLoading comes from BaseViewModel; it starts false here, and in this class only
        // getDiscoverData sets it true.
        isLoading.value = false
    }

    var searchInput = MutableLiveData("")
    val categoriesLoading = MutableLiveData(true)

    var onLoadMore: (() -> Unit)? = null
    var onRefresh: (() -> Unit)? = null
    var shouldLoadMore: (() -> Boolean)? = null
    var isFirstLoad: Boolean = true
    var canLoadMore: Boolean = true
    var isSearching = MutableLiveData(false)

    /**
     * Derived from searchInput: true while the text is empty, so it starts true because
     * searchInput starts as an empty string; the mapping only runs while the result is observed.
     */
    var isSearchEmpty: LiveData<Boolean> =
        searchInput.map { currentText ->
            currentText.isEmpty()
        }

    var onDurationChanged: ((startTime: Long, endTime: Long) -> Unit)? = null
    var startTimeMillis: Long = 0L
    var endTimeMillis: Long = 0L
    var onProgressChanged: ((position: Long, duration: Long) -> Unit)? = null

    var lastPositionMs: Long = 0L
    var lastDurationMs: Long = 0L

    var pageCount: Int = 0
    var hasLoaded: Boolean = false
    var isRequesting: Boolean = false
    var onRetry: (() -> Unit)? = null
    var onScrollEnd: (() -> Unit)? = null
    var onCategorySelected: ((Int) -> Unit)? = null
    var onBack: (() -> Unit)? = null
    var selectedIndex: Int = 0
    val firstTabSelectedLiveData = MutableLiveData<Boolean>()
    var nextPageId: String? = null
    var selectedCategoryId: Int? = null
    var searchText: String? = null
    var categoryId: String? = null
    var onDismiss: (() -> Unit)? = null

    /** The last post media unlocked in the post list opened from discover (SearchPostFragment). */
    var playedPostId: Int? = null
    var playedMediaUrl: String? = null
    var playedMediaType: String? = null

    /**
     * Sets all three fields in one call so they describe the same media; postId and url may be
     * null but mediaType may not.
     */
    fun setPlayedMedia(postId: Int?, url: String?, mediaType: String) {
        playedPostId = postId
        playedMediaUrl = url
        playedMediaType = mediaType
    }

    /**
     * isLoading is set before the coroutine launches, so observers see loading at once;
     * viewModelScope runs on the main dispatcher, which lets setValue be called inside the
     * coroutine. The second repository argument is always null.
     */
    fun getDiscoverData(categoryId: String? = null) {
        isLoading.setValue(true)
        viewModelScope.launch {

            val response = discoverUsecase.discoverRepository.getDiscoverPostV3(categoryId, null)

            when (response.status) {
                Status.SUCCESS -> {
                    // Posts are copied one by one into a new list, so the published state holds
                    // its own list and not the response's.
                    val posts = arrayListOf<DiscoverResponseData>()
                    response.data?.let {
                        when (it) {
                            is DiscoverResponse.Success -> {
                                it.data?.let { postList ->
                                    nextPageId = (response.data as? DiscoverResponse.Success)?.nextPageId

                                    postList.forEach { post ->
                                        posts.add(post)
                                    }
                                }
                            }
                        }
                    }
                    // hasLoaded becomes true even when the list is empty or the data was not a
                    // Success.
                    hasLoaded = true
                    discoverPosts.setValue(
                        DiscoverFeedState(
                            posts = posts,
                        )
                    )
                    isLoading.setValue(false)
                }

                Status.ERROR -> {
                    // An error empties the feed but leaves hasLoaded and nextPageId as they were.
                    discoverPosts.setValue(DiscoverFeedState(posts = arrayListOf()))
                    isLoading.setValue(false)

                }

                else -> {
                }
            }
        }
    }

    data class DiscoverFeedState(
        val posts: ArrayList<DiscoverResponseData>
    )

    /**
     * Unlike getDiscoverData, this never touches isLoading; the state of the category request is
     * reported through categoriesLoading instead.
     */
    fun getCategories() {
        viewModelScope.launch {
            val response = discoverUsecase.discoverRepository.getDiscoverCategories()
            when (response.status) {
                Status.SUCCESS -> {
                    categoriesLoading.setValue(true)
                    categories.setValue((response.data as? DiscoverCategoriesResponse.Success)?.data)
                }

                Status.ERROR -> {
                    categoriesLoading.setValue(false)
                }

                else -> {}
            }
        }
    }
}
