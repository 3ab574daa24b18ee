/*
 * Drives a screen for a room's raised hands. It fetches the list, filters it by name, and lowers a
 * user's hand either to ignore or to promote them. Every operation launches in viewModelScope and
 * first publishes Loading, then one outcome through the single state LiveData, each value wrapped
 * in Event. List calls go through listRaisedHandUsersUseCase, and both hand-lowering calls go
 * through lowerHand on ignoreRaisedHandUseCase. Nothing cancels an earlier job, so overlapping
 * calls can interleave their Loading and outcome states.
 */
package com.selrevel.refactor.ixnenor.raisedhandusers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.RaisedHandUseCase
import app.di.LantaRenImplViewModelFactory
import app.ui.support.Event
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest
import kotlinx.coroutines.launch

class RaisedHandViewModel(
    private val listRaisedHandUsersUseCase: RaisedHandUseCase,
    private val ignoreRaisedHandUseCase: LantaRenImplViewModelFactory
) : ViewModel() {

    /**
     * Written only from coroutines in viewModelScope, which run on the main dispatcher, so direct
     * value assignment is used rather than postValue.
     */
    private val _state = MutableLiveData<Event<RaisedHandState>>()
    val state: LiveData<Event<RaisedHandState>>
        get() = _state

    /**
     * Success carries the userId that was lowered. A status other than SUCCESS or ERROR publishes
     * nothing more, so observers are left at Loading.
     */
    fun ignoreRaisedHand(roomName: String, userId: Int) = viewModelScope.launch {
        _state.value = Event(RaisedHandState.Loading)
        val response = ignoreRaisedHandUseCase.lantaRenRepositoryImpl.lowerHand(roomName, userId)
        when (response.status) {
            ApiResource.Status.SUCCESS -> {
                _state.value = Event(RaisedHandState.SuccessIgnoreRaisedHand(userId))
            }
            ApiResource.Status.ERROR -> {
                _state.value = Event(RaisedHandState.Error(response.message!!))
            }
            else -> Unit
        }
    }

    // Promoting also clears the raised hand through the ignore request.
    fun promoteUser(roomName: String, userId: Int) = viewModelScope.launch {
        _state.value = Event(RaisedHandState.Loading)
        val response = ignoreRaisedHandUseCase.lantaRenRepositoryImpl.lowerHand(roomName, userId)
        // Sends the same request as ignoreRaisedHand; only the emitted states differ, which lets
        // observers tell promote results from ignore results.
        when (response.status) {
            ApiResource.Status.SUCCESS -> {
                _state.value = Event(RaisedHandState.SuccessPromoteUser(userId))

            }
            ApiResource.Status.ERROR -> {
                _state.value = Event(RaisedHandState.ErrorPromoteUser(response.message!!))
            }
            else -> Unit
        }
    }

    fun getRaisedHands(roomName: String) = viewModelScope.launch {
        _state.value = Event(RaisedHandState.Loading)
        val response = listRaisedHandUsersUseCase.raisedHandUsersRepository.getRaisedHands(roomName)
        when (response.status) {
            ApiResource.Status.SUCCESS -> {
                // An empty list becomes Empty rather than SuccessUsers with no entries.
                if (response.data!!.isEmpty()) {
                    _state.value = Event(RaisedHandState.Empty)
                } else {
                    _state.value = Event(RaisedHandState.SuccessUsers(response.data!!))
                }
            }
            ApiResource.Status.ERROR -> {
                _state.value = Event(RaisedHandState.ErrorUsers(response.message!!))
            }
            else -> Unit
        }
    }

    /** The room's raised hands whose user name or full name holds nameToMatch (any case), as SuccessUsers. */
    fun findUserInRequests(roomName: String, nameToMatch: String) = viewModelScope.launch {
        _state.value = Event(RaisedHandState.Loading)
        val response = listRaisedHandUsersUseCase.raisedHandUsersRepository.getRaisedHands(roomName)
        when (response.status) {
            ApiResource.Status.SUCCESS -> {
                val query = nameToMatch.lowercase()
                // Matching is a case-insensitive substring test: "Ann" becomes "ann" and matches a
                // name "joanna". A null list or no matches still yields SuccessUsers with an empty
                // list, never Empty.
                _state.value = Event(RaisedHandState.SuccessUsers(response.data.orEmpty().filter {
                    it.name.lowercase().contains(query) || it.fullname.lowercase().contains(query)
                }))
            }
            ApiResource.Status.ERROR -> {
                _state.value = Event(RaisedHandState.ErrorUsers(response.message!!))
            }
            else -> Unit
        }
    }

    /**
     * Each outcome belongs to particular operations. ErrorUsers comes from both list calls, Error
     * from ignoreRaisedHand, and the two Promote variants from promoteUser, and Loading precedes
     * every one of them.
     */
    sealed class RaisedHandState {
        object Loading : RaisedHandState()
        object Empty : RaisedHandState()
        data class SuccessUsers(val data: List<RaiseHandRequest>) : RaisedHandState()
        data class ErrorUsers(val message: String) : RaisedHandState()
        data class SuccessIgnoreRaisedHand(val userId: Int) : RaisedHandState()
        data class SuccessPromoteUser(val userId: Int) : RaisedHandState()
        data class ErrorPromoteUser(val message: String) : RaisedHandState()
        data class Error(val message: String) : RaisedHandState()
    }
}
