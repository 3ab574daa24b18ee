/*
 * Fetches the first page of user posts and misabex entries as soon as the view model is
 * constructed, and exposes it as LiveData. On success it publishes that page alone through
 * feedPosts, advances page, and appends the same items to feedState, so feedState accumulates
 * every successful page. On error it publishes an empty state and leaves feedState unchanged.
 */
package com.selrevel.refactor.discover.hashtagcategoryfeed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.DiscoverHashtagProvider
import app.di2.BaseViewModel
import com.selrevel.datasource.api.data.profile.UserPostData
import com.selrevel.datasource.api.data.profile.UserPostResponse
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexData
import kotlinx.coroutines.launch

class HashTagDiscoverViewModel(val discoverUsecase: DiscoverHashtagProvider) : BaseViewModel() {

    var feedState =
        HashTagFeedState(
            posts = arrayListOf(),
            misabex = arrayListOf()
        )

    data class HashTagFeedState(
        val posts: ArrayList<UserPostData>,
        val misabex: ArrayList<MisabexData>
    )

    val feedPosts = MutableLiveData<HashTagFeedState>()
    init {
        isLoading.value = false
    }

    /**
     * Page number for the next request; it starts at 1 and becomes 2 after the first successful
     * load.
     */
    var page = 1

    /**
     * Both limits are passed to getDiscoverPost as strings, this one for posts and the next one
     * for misabex items.
     */
    val postLimit = "40"
    val misabexLimit = "4"

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block runs
     * after the earlier one that set isLoading false and sees page and both limits already set;
     * moved above them, it would not compile.
     */
    init {
        MutableLiveData<Boolean>()
        MutableLiveData("")
        isLoading.setValue(true)

        viewModelScope.launch {
            val response = discoverUsecase.discoverRepository.getDiscoverPost(
                page = page, type = "user",
                postLimit = postLimit, misabexLimit = misabexLimit
            )
            when (response.status) {
                Status.SUCCESS -> {
                    (response.data as? UserPostResponse.Success)?.let {
                        // feedPosts gets only this response's items, while the lines below add
                        // them to the running totals in feedState.
                        feedPosts.setValue(HashTagFeedState(it.data, it.misabex))
                        page++
                        feedState.posts.addAll(it.data)
                        feedState.misabex.addAll(it.misabex)
                    }
                    isLoading.setValue(false)
                }

                Status.ERROR -> {
                    feedPosts.setValue(HashTagFeedState(arrayListOf(), arrayListOf()))
                    isLoading.setValue(false)

                }

                else -> {

                }
            }
        }
    }
}
