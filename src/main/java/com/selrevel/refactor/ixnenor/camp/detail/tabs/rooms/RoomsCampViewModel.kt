/*
 * Loads a camp's rooms one page at a time and unlocks single rooms, publishing each outcome as a
 * UiState2 in LiveData. getRoomsByCamp shares the page counter with its later calls: a first load
 * resets it to 1, and each non-empty success advances it. An empty page maps the caller's
 * emptyState code to one of the empty variants and sets loading to true. unlockRoomWithLove turns
 * HTTP error codes into states and reports success after a delay.
 */
package com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.RoomUnlockProvider
import app.di.RoomViewModelFactory
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.RoomsResponse
import com.selrevel.refactor.model.repository.ixnenor.getCampRooms
import kotlinx.coroutines.launch

class RoomsCampViewModel(
    private val getCampRoomsUseCase: RoomViewModelFactory,
    private val unlockRoomUseCase: RoomUnlockProvider
) : ViewModel() {
    /**
     * With isFirst false the current page is requested as is, so after a success on page 1 the
     * next call asks for page 2; an error leaves page unchanged, so calling again asks for the
     * same page.
     */
    fun getRoomsByCamp(isFirst: Boolean, campId: Int, emptyState: Int) = viewModelScope.launch {
            if (isFirst) {
                page = 1 // reset page for first load
                loading.value = false
            }
            val res = getCampRoomsUseCase.roomRepository.getCampRooms(
                campId.toString(),
                page
            )
            // This runs before the status check, so any response with an empty rooms list sets
            // loading to true; only a first load sets it back to false.
            if (res.data?.rooms?.isEmpty() == true){
                loading.value = true
            }
            when (res.status) {
                Status.SUCCESS -> {
                    if (res.data!!.rooms.isEmpty()) {
                        // For example, emptyState 2 gives EmptyUnlock, and a code outside 1 to 3
                        // gives EmptyDefault.
                        state.value = when (emptyState) {
                            EMPTY_STATE_FANS -> UiState2.EmptyLove
                            EMPTY_STATE_VIP -> UiState2.EmptyUnlock
                            EMPTY_STATE_SPECIAL -> UiState2.EmptyLocked
                            else -> UiState2.EmptyDefault
                        }
                    } else {

                        state.value = UiState2.Success(res.data!!)
                        page++ // increment after successful load
                    }
                }

                Status.ERROR -> {
                    state.value = UiState2.Error(res.message!!)
                }

                else -> {}
            }
        }

    sealed class UiState2() {
        object Loading : UiState2()
        data class Success(val response: RoomsResponse) : UiState2()
        object NotFound : UiState2()
        object EmptyDefault : UiState2()
        object EmptyLove : UiState2()
        object EmptyUnlock : UiState2()
        object EmptyLocked : UiState2()
        object Forbidden : UiState2()
        data class SuccessUnlockRoom(val room: Room) : UiState2()
        data class Error(val message: String) : UiState2()
    }

    private val state = MutableLiveData<UiState2>()

    var retryCount = 0
    var loading = MutableLiveData<Boolean>(false)
    fun getState(): MutableLiveData<UiState2> = state

    var page :Int = 1
    /** The camp whose rooms are listed and the user's role in it; the next pages ask for the same. */
    var campId: Int = 0
    var userRoleId: Int = 0
    var lastPage :Int = 0

    fun unlockRoomWithLove(room: Room, unlockRoomCallBack: (() -> Unit)?) = viewModelScope.launch {
        val res = unlockRoomUseCase.unlockExclusiveRoom(room.name)
        when (res.status) {
            Status.ERROR ->
                state.value = when (res.code) {
                    403 -> {
                        UiState2.Forbidden
                    }

                    404 -> {
                        UiState2.NotFound
                    }
                    else -> UiState2.Error(res.message!!)
                }
            Status.SUCCESS -> {
                // The callback runs at once, while SuccessUnlockRoom is posted 2000 ms later on a
                // main-looper Handler, outside the coroutine, so cancelling viewModelScope does
                // not cancel that post.
                unlockRoomCallBack?.invoke()

                val handler = android.os.Handler(android.os.Looper.getMainLooper())
                handler.postDelayed({
                    state.value = UiState2.SuccessUnlockRoom(room)
                }, 2000)
            }
            else -> {}
        }
    }

    companion object {
        /**
         * These are the values callers pass as emptyState to getRoomsByCamp.
         */
        const val EMPTY_STATE_FANS = 1
        const val EMPTY_STATE_VIP = 2
        const val EMPTY_STATE_SPECIAL = 3
    }
}
