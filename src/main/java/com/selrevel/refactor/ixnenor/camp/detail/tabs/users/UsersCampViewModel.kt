/*
 * A view model for a camp's members tab that loads members page by page, changes a member's role,
 * removes members, follows users and sends invites, each network call running in viewModelScope.
 * Each call reports its outcome by setting a UiEvent on the shared events LiveData, and clearEvent
 * resets that value once it has been handled. The camp property should be set before the calls
 * that read it, or they send -1 as the camp id. Paging is tracked by page and isEmptyList.
 */
package com.selrevel.refactor.ixnenor.camp.detail.tabs.users

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.CampListViewModelFactory
import app.di.CampStatusUseCase
import app.di.CampUseCase
import app.di.CampViewModelFactory
import app.di.LantaRenFollowAction
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.InviteRequest
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.RoleRequest
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UserCamp
import kotlinx.coroutines.launch

class UsersCampViewModel(
    private val getUsersByCampUseCase: CampViewModelFactory,
    private val changeRoleInCampUseCase: CampUseCase,
    private val leaveCampUseCase: CampStatusUseCase,
    private val inviteUsersCampUseCase: CampListViewModelFactory,
    private val followUserUseCase: LantaRenFollowAction,
    ) : ViewModel() {

    private var isLoading = false
    /** Whether the members tab has built its adapter; the tab clears it when it is destroyed. */
    var adapterInitialized = false
    /**
     * Supplies the camp id for getUsersOfCamp, changeRoleInCamp and inviteUsersToCamp; while it is
     * null they use -1.
     */
    var camp : Camp? = null
    /**
     * A single channel for all outcomes, so each new event overwrites the previous one.
     */
    val events : MutableLiveData<UiEvent> = MutableLiveData()
    var isEmptyList: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The next page to request; it starts at 1 and advances only after a successful load.
     */
    private var page = 1

    /**
     * When state is true the list is refreshed: page goes back to 1, the empty flag is cleared and
     * SuccessGetUsers is emitted. When it is false the next page is appended as NextPage; for
     * example, after a refresh succeeds page is 2, so the next false call requests page 2.
     */
    fun getUsersOfCamp( state: Boolean) = viewModelScope.launch {
        if (state) {
            page = 1
            isEmptyList.value = false
        }
        val campId = camp?.id ?: -1
        val result = getUsersByCampUseCase(campId, page)
        // This is checked before the status, and it is set for an empty result on any page; only a
        // refresh clears it again.
        if (result.data?.data?.isEmpty() == true) {
            isEmptyList.value = true
        }
        when (result.status) {
            Status.SUCCESS -> {
                // Because page advances only here, a failed load requests the same page on the
                // next call.
                page++
                events.value =
                    if (state)
                        UiEvent.SuccessGetUsers(result.data!!.data)
                    else
                        UiEvent.NextPage(result.data!!.data)
            }

            Status.ERROR ->
                events.value = UiEvent.Error(result.message!!)

            else -> {}
        }
    }

    fun changeRoleInCamp(userId: Int, changeRole: Int, position: Int) = viewModelScope.launch {
        val campId = camp?.id ?: -1
        val result = changeRoleInCampUseCase(campId, userId, RoleRequest(changeRole))
        when (result.status) {
            Status.SUCCESS -> {
                events.value = UiEvent.SuccessChangeRole(changeRole, position)
            }

            Status.ERROR ->
                events.value = if(result.code == 403 && changeRole==1)
                    UiEvent.PermissionDenied
                else
                    UiEvent.Error(result.message!!)

            else -> {}
        }
    }

    /**
     * Uses the campId argument rather than the camp property.
     */
    fun removeUser(campId: Int, userId: Int, position: Int) = viewModelScope.launch {
        val result = leaveCampUseCase(campId, userId)
        when (result.status) {
            Status.SUCCESS -> {
                events.value = UiEvent.SuccessRemoveUser(position)
            }

            Status.ERROR ->
                events.value = UiEvent.Error(result.message!!)

            else -> {}
        }
    }

    fun followUser(userId: Int, position: Int) = viewModelScope.launch {
        val result = followUserUseCase.followUser(userId)
        when (result.status) {
            Status.SUCCESS -> {
                events.value = UiEvent.SuccessFollow(position)
            }

            Status.ERROR ->
                events.value = UiEvent.Error(result.message!!)

            else -> {}
        }
    }

    /**
     * LiveData replays its last value to new observers, so setting Reset keeps a handled event
     * from being acted on again.
     */
    fun clearEvent() {
        events.value = UiEvent.Reset
    }

    fun inviteUsersToCamp(request: InviteRequest) = viewModelScope.launch {
        val campId = camp?.id ?: -1
        // Only a failure emits an event; success emits none, unlike inviteUser.
        val result = inviteUsersCampUseCase(campId, request)
        if (result.status == Status.ERROR) {
            events.value = UiEvent.InviteFailed
        }
    }

    /**
     * Unlike inviteUsersToCamp, this takes an explicit campId and reports success as well as
     * failure.
     */
    fun inviteUser(campId: Int, request: InviteRequest) = viewModelScope.launch {
        val result = inviteUsersCampUseCase(campId, request)
        when (result.status) {
            Status.SUCCESS -> {
                events.value = UiEvent.InviteSucceeded
            }

            Status.ERROR ->
                events.value = UiEvent.InviteFailed

            else -> {}
        }
    }
    /**
     * Events with a position field carry the caller's list index, so the UI can update that one
     * row.
     */
    sealed class UiEvent {
        object Loading : UiEvent()
        object Reset : UiEvent()
        object InviteSucceeded : UiEvent()
        object InviteFailed : UiEvent()
        object PermissionDenied : UiEvent()
        object UserLeftCamp : UiEvent()
        data class Error(val message: String) : UiEvent()
        data class SuccessGetUsers(val response: ArrayList<UserCamp>) : UiEvent()
        data class NextPage(val response: ArrayList<UserCamp>) : UiEvent()
        data class SuccessRemoveUser(val position: Int) : UiEvent()
        data class SuccessFollow(val position: Int) : UiEvent()
        data class SuccessChangeRole(val role: Int,val position: Int) : UiEvent()
    }
}
