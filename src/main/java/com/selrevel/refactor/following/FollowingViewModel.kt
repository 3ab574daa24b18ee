/*
 * Fetches the users a given user follows from the repository, 200 per page, and appends them to
 * followers. It then posts true to followersUpdated, and isLoading3 tracks the request.
 */
package com.selrevel.refactor.following

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.FollowingViewModelFactory
import app.di2.BaseViewModel
import com.selrevel.core.models.User
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.following.FollowingResponse
import kotlinx.coroutines.launch

class FollowingViewModel(
    private val useCase: FollowingViewModelFactory
) : BaseViewModel() {

    var isInitialized = false
    /**
     * True while the list may load more; the profile click sets it before leaving.
     */
    var blocked = true
    var userId = 0
    var page = 1
    private val pageSize = 200
    val isLoading3 = MutableLiveData(false)
    @JvmField
    var followers: MutableList<User> = arrayListOf()
    val followersUpdated = MutableLiveData(false)

    /**
     * Sends a request on every call. The page number advances only when the response has a next
     * page URL, so a call after the last page requests that same page again.
     */
    fun getFollowers() {
        viewModelScope.launch {
            isLoading3.setValue(true)
            val result: ApiResource<FollowingResponse> = useCase.followingRepository.getFollowing(userId, page, pageSize)
            // status ordinal 0 is a successful response, 1 an error
            when (result.status.ordinal) {
                0 -> {
                    isLoading3.setValue(false)
                    val following = (result.data as FollowingResponse?)?.data?:arrayListOf()
                    val followings: ArrayList<User> = arrayListOf()
                    // Drops repeats within this response by User equality; users already in
                    // followers from earlier pages are not checked.
                    following.forEach { if (!followings.contains(it)) followings.add(it) }
                    followers.addAll(followings)
                    // postValue delivers on the main thread; the value is always true, but
                    // LiveData still dispatches each post to active observers.
                    followersUpdated.postValue(true)
                    if ((result.data as FollowingResponse?)?.links?.nextPageUrl != null) page++
                }
                1 -> {
                    isLoading3.setValue(false)
                }
            }
        }
    }
}
