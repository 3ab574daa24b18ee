/*
 * Loads every page of blocked users from the repository into one growing list exposed as LiveData.
 * Each getBlockedUsers call fetches the next page. While the response carries a next-page link, it
 * launches another call, so pages arrive in order until the last one.
 */
package com.selrevel.refactor.selrevel.blockedusers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import app.di.BlockedUsersUseCase
import com.selrevel.core.models.User
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.selrevel.blockedusers.BlockedUsersResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class BlockedUsersViewModel @Inject constructor(val blockedUsersUsecase: BlockedUsersUseCase) : BaseViewModel() {

    /**
     * Incremented before each request, so the first request asks for page 1 and the next for page
     * 2.
     */
    private var page = 0

    val blockedUserList = MutableLiveData<ArrayList<User>>(ArrayList())

    fun getBlockedUsers() {
        viewModelScope.launch(Dispatchers.Main) {
            val response =
                blockedUsersUsecase.blockedUsersRepository.getBlockedUsers(++page)
            when (response.status) {
                Status.SUCCESS -> {
                    with(response.data as BlockedUsersResponse?) {
                        // A non-empty page is added after the pages already held; an empty or
                        // missing page changes nothing.
                        if (this?.data != null && data!!.size > 0) {
                            // Reassigning the same list to value is what notifies observers;
                            // addAll alone would not.
                            blockedUserList.value =
                                blockedUserList.value!!.apply { addAll((response.data as BlockedUsersResponse).data) }
                        }
                        // load more
                        if (this?.links?.nextPageUrl != null) {
                            getBlockedUsers()
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}
