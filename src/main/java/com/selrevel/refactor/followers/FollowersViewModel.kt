/*
 * Loads a user's followers from the repository one page of 30 at a time and appends each page to
 * the followers LiveData list. isLoading2 is true while a request is in flight.
 */
package com.selrevel.refactor.followers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.FollowersViewModelFactory
import app.di2.BaseViewModel
import com.selrevel.core.models.User
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.followers.FollowersResponse
import kotlinx.coroutines.launch

class FollowersViewModel(
    private val useCase: FollowersViewModelFactory
) : BaseViewModel() {

    /**
     * Next page to request; it advances only after a success whose links carry a next page URL.
     */
    var page: Int = 1
    private val pageSize: Int = 30
    val isLoading2 = MutableLiveData(false)
    var followers = MutableLiveData<MutableList<User>>(arrayListOf())
    /**
     * Once a response has no next page URL this stays false, and every later getFollowers call
     * returns without a request.
     */
    var hasMore = true

    fun getFollowers(userId: Int) {
        if (hasMore) {
            val followers = MutableLiveData<List<User>?>()
            viewModelScope.launch {
                isLoading2.setValue(true)
                val result: ApiResource<FollowersResponse> = useCase.followersRepository.getFollowers(userId, page, pageSize)
                // status ordinal 0 is a successful response, 1 an error
                when (result.status.ordinal) {
                    0 -> {
                        isLoading2.setValue(false)
                        followers.setValue((result.data as FollowersResponse?)?.data)
                        (result.data as FollowersResponse?)?.data?.let {
                            this@FollowersViewModel.followers.value?.addAll(it)
                            this@FollowersViewModel.followers.refresh()
                        }
                        hasMore = (result.data as FollowersResponse?)?.links?.nextPageUrl != null
                        // For example, page 1 with a next URL moves page to 2, while a later page
                        // with none leaves page unchanged and ends loading.
                        if (hasMore) page++
                    }
                    1 -> {
                        isLoading2.setValue(false)
                    }
                }
            }
        }
    }
}
