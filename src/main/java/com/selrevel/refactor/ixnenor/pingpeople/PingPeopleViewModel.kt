/*
 * Drives a mutual-followers picker with a first search, further pages and sending invites, each
 * run in viewModelScope with its result posted to uiState as a UiState2 value. getMutualFollowers
 * resets the page counter and loads page 1, and each non-empty page moves currentPage up by one
 * for the next pagedMutualFollowers call. An empty first page yields EmptyState, while an empty
 * later page yields NoMoreUsers.
 */
package com.selrevel.refactor.ixnenor.pingpeople

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lantaren.listeners.ObservableEventLiveData
import app.di.LantaRenRepositoryContainer
import app.di.MutualFollowersUseCase
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.MutualFollowersResponse
import kotlinx.coroutines.launch

class PingPeopleViewModel constructor(
    val getMutualFollowersUseCase: MutualFollowersUseCase,
    val inviteUsersUseCase: LantaRenRepositoryContainer,
) : ViewModel() {

    /**
     * Next page to request, starting at 1; it becomes 2 after a first search returns users.
     */
    var currentPage = 1

    sealed class UiState2 {
        data class Error(val msg: String) : UiState2()
        data class EmptyState(val text: String) : UiState2()
        data class SuccessMutualFollowers(val data: MutualFollowersResponse) : UiState2()
        data class ErrorMutualFollowers(val message: String) : UiState2()
        data class SuccessPagedMutualFollowers(val data: MutualFollowersResponse) : UiState2()
        object NoMoreUsers : UiState2()
        object InviteSuccess : UiState2()
    }

    val uiState = ObservableEventLiveData<UiState2>()

    fun getMutualFollowers(roomName: String, text: String, campId: String) = viewModelScope.launch {
        // Resetting here makes a new search start from page 1 even after earlier paging.
        currentPage = 1
        // An empty camp id sends a null user id; any other value must parse as an Int.
        val userId = if (campId.isNotEmpty()) campId.toInt() else null
        getMutualFollowersUseCase.getMutualFollowers(userId, roomName, text, currentPage, 21).apply {
            when (status) {
                ApiResource.Status.SUCCESS -> {
                    if (data!!.users.isEmpty()) uiState.value = UiState2.EmptyState(text)
                    else {
                        uiState.value = UiState2.SuccessMutualFollowers(data!!)
                        currentPage++
                    }
                }
                ApiResource.Status.ERROR -> {
                    uiState.value = UiState2.ErrorMutualFollowers(message!!)
                }
                else -> {}
            }
        }
    }

    fun pagedMutualFollowers(roomId: String, userName: String, clubCampId: String) = viewModelScope.launch {
        pagedFollowersJob(
            clubCampId,
            this@PingPeopleViewModel,
            roomId,
            userName
        )
    }

    fun inviteUsers(roomId: String, inviteIds: ArrayList<Int>) =
        viewModelScope.launch {
            inviteUsersJob(
                roomId,
                inviteIds
            )
        }
}
