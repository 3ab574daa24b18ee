/*
 * Holds the room list screen's state: search and pageSearch fetch rooms for the text in
 * searchInput, and the unlock methods check or perform a room unlock. Each publishes its outcome
 * as a UiState2 value in viewState. The paging fields page and endReached are public vars shared
 * with the pageSearch extension. Requests run in viewModelScope, so they are cancelled when the
 * ViewModel is cleared.
 */
package com.selrevel.refactor.ixnenor.listroom

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di.RoomMembershipUseCase
import app.di.RoomUnlockProvider
import app.di.RoomUseCase
import app.di.LantaRenSpeakerUseCase
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.RoomsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomViewModel(
    val listRoomUseCase: RoomMembershipUseCase,
    leaveRoomUseCase: LantaRenSpeakerUseCase,
    private val unlockRoomUseCase: RoomUnlockProvider,
    private val isExclusiveRoomUnlocked: RoomUseCase
) : ViewModel() {
    val searchInput: MutableLiveData<String> = MutableLiveData("")
    /**
     * Recomputed on each change to searchInput and true only while it holds no characters.
     */
    val isSearchEmpty: LiveData<Boolean> = searchInput.map { currentText ->
        currentText.isEmpty()
    }

    var page = 1
    var currentText = ""
    /**
     * Set true by pageSearch when a page comes back empty, and reset by search.
     */
    var endReached = false

    /**
     * Success carries the first page, SuccessPage a later one from pageSearch, and Empty means the
     * first page had no rooms.
     */
    sealed class UiState2 {
        object Loading : UiState2()
        data class Success(val data: RoomsResponse) : UiState2()
        data class SuccessPage(val data: RoomsResponse) : UiState2()
        data class SuccessUnlockRoom(val data: Room) : UiState2()
        data class SuccessSubscribe(val data: Any) : UiState2()
        data class Error(val message: String) : UiState2()
        data class GoToLantaRen(val roomName: String) : UiState2()
        data class GoToPreview(val roomName: String) : UiState2()
        object Forbidden : UiState2()
        object NotFound : UiState2()
        object Empty : UiState2()
    }

    fun unlockRoomWithLove(
        room: Room,
        openRoom: (() -> Unit)?
    ) = viewModelScope.launch {

        val result =
            unlockRoomUseCase.unlockExclusiveRoom(room.name)
        // status ordinal: 0 = success, 1 = error
        when (result.status.ordinal) {
            1 -> {
                // Codes 403 and 404 map to their own states, and any other failure shows its
                // message.
                viewState.value = when (result.code) {
                    403 -> UiState2.Forbidden
                    404 -> UiState2.NotFound
                    else -> UiState2.Error(result.message!!)
                }
            }
            0 -> {
                val closePaywallScope: (() -> Unit)? = openRoom
                // The callback runs at once, but SuccessUnlockRoom is posted to the main looper
                // 2000 ms later, so observers see it two seconds after openRoom.
                closePaywallScope?.invoke()
                val postRunnable = Runnable { viewState.value = UiState2.SuccessUnlockRoom(room) }
                Handler(Looper.getMainLooper()).postDelayed(postRunnable, 2000L)
            }
        }
    }

    val viewState = MutableLiveData<UiState2>()
    fun search(forced: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            // A null input ends the coroutine without changing state.
            val query = searchInput.value ?: return@launch
            // Unless forced, a query needs at least three characters: "ab" is ignored, while "abc"
            // searches.
            if (query.length > 2 || forced) {
                viewState.value = UiState2.Loading
                // A new search restarts paging, so a following pageSearch continues from page 2.
                page = 1
                endReached = false
                val result = listRoomUseCase.roomRepository.run { getResult { api.getRooms("", query, page) } }
                // status ordinal: 0 = success, 1 = error
                when (result.status.ordinal) {
                    1 -> {
                        viewState.value = UiState2.Error(result.message!!)
                    }
                    0 -> {
                        val response = result.data!!
                        viewState.value = if (response.rooms.isEmpty()) UiState2.Empty else UiState2.Success(response)
                    }
                }
            }
        }
    }
    /**
     * An unlocked status routes to GoToLantaRen and a locked one to GoToPreview. A failed request
     * also falls back to GoToPreview, while a success with null data leaves viewState unchanged.
     */
    fun isExclusiveRoomUnlocked(roomName: String) = viewModelScope.launch {
        val result = isExclusiveRoomUnlocked.roomRepository.run { getResult { api.getRoomUnlockStatus(roomName) } }
        // status ordinal: 0 = success, 1 = error
        when (result.status.ordinal) {
            0 -> {
                result.data?.let {
                    viewState.value = if (it.isUnlocked) {
                        UiState2.GoToLantaRen(roomName)
                    } else {
                        UiState2.GoToPreview(roomName)
                    }
                }
            }
            1 -> {
                viewState.value = UiState2.GoToPreview(roomName)
            }
        }
    }
}
