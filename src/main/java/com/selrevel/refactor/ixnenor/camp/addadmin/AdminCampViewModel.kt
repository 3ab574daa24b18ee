/*
 * Loads mutual followers page by page as admin candidates and keeps the selection limit. loadUsers
 * adds each successful page to the users already in admins and flags every user whose id matches
 * an entry in selectedUsers. A clean load cancels the running job and restarts from page 1 with an
 * empty list. init starts such a clean, unfiltered load, and canAddMore checks selectedUsers
 * against the optional maxAdmins.
 */
package com.selrevel.refactor.ixnenor.camp.addadmin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.MutualFollowersUseCase
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.MutualFollowersResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AdminCampViewModel(private val getMutualFollowersUseCase: MutualFollowersUseCase) : ViewModel() {
    private var pageNumber: Int = 1
    private val loading = MutableLiveData<Boolean>()
    private var loadJob: Job? = null
    var noMoreUsers = MutableLiveData(false)
    val admins: MutableLiveData<MutableList<UserDv>> = MutableLiveData(mutableListOf())
    val selectedUsers: MutableLiveData<MutableList<UserDv>> = MutableLiveData(mutableListOf())
    var maxAdmins: Int? = null

    init {
        loadUsers(null, true)
    }

    fun loadUsers(search: String?, withClean: Boolean) {
        // A paging request that arrives while a load is running is dropped; a clean request always
        // goes ahead and cancels the job it replaces.
        if (loading.value == true && !withClean) return
        if (withClean) loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loading.value = true
            if (withClean) {
                pageNumber = 1
                admins.value = mutableListOf()
                noMoreUsers.value = false
            }
            // Each request asks for 28 users of the current page, with an empty string when there
            // is no search text.
            val apiResponse = getMutualFollowersUseCase.getMutualFollowers(null, "", search ?: "", pageNumber, 28)
            loading.value = false
            // An empty page marks the list as finished whatever the status is, which stops further
            // scroll-triggered paging.
            if ((apiResponse.data as MutualFollowersResponse?)?.users?.isEmpty() == true) {
                noMoreUsers.value = true
            }
            if (apiResponse.status == Status.SUCCESS) {
                // The page advances only on success, so after page 1 succeeds the next paging call
                // asks for page 2, while a failed page is asked for again.
                pageNumber++
                // Keep the already loaded users in front of the new page
                (apiResponse.data as MutualFollowersResponse?)?.users?.addAll(0, admins.value!!)
                // Matching is by id, so users reloaded from the server show as selected again.
                selectedUsers.value?.forEach { item ->
                    (apiResponse.data as MutualFollowersResponse?)?.users?.forEach {
                        if (it.id == item.id) {
                            it.user.isSelected = true
                        }
                    }
                }
                admins.value = (apiResponse.data as MutualFollowersResponse?)?.users
            }
        }
    }

    fun canAddMore(): Boolean {
        maxAdmins?.let {
            // With maxAdmins 3 and three users selected this returns false; a null maxAdmins never
            // limits.
            return selectedUsers.value!!.size < it
        }
        return true
    }
}
