/*
 * Exposes preview-room loading and room unlocking to the UI through one event LiveData. Each
 * public method launches a coroutine in viewModelScope, calls a use case and maps the returned
 * ApiResource status onto a UiState2 value. Statuses other than SUCCESS or ERROR add no further
 * state. Both methods write the same uiState, so whichever call finishes last sets the visible
 * state.
 */
package com.selrevel.refactor.ixnenor.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.RoomUnlockProvider
import app.di.LantaRenChatUseCase
import app.lantaren.listeners.ObservableEventLiveData
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PreviewRoomResponse
import kotlinx.coroutines.launch

class PreviewRoomViewModel(
    private val getPreviewRoomUseCase: LantaRenChatUseCase,
    private val unlockRoomUseCase: RoomUnlockProvider
) : ViewModel() {

    sealed class UiState2 {
        object Loading : UiState2()
        data class Success(val data: PreviewRoomResponse) : UiState2()
        data class Error(val message: String) : UiState2()
        data class SuccessSubscribe(val roomName: String) : UiState2()
        object NotFound : UiState2()
        object Forbidden : UiState2()
        data class SuccessUnlockRoom(
            val roomName: String
        ) : UiState2()
    }

    /**
     * A single stream shared by loading and unlocking, so observers must tell the results apart by
     * their UiState2 subtype.
     */
    val uiState = ObservableEventLiveData<UiState2>()

    fun getPreviewRoom(roomName: String) {
        viewModelScope.launch {
            // Loading is set before the request so the UI can show progress; unlocking never emits
            // it.
            uiState.value = UiState2.Loading
            val result = getPreviewRoomUseCase.getPreviewRoom(roomName)
            when (result.status) {
                Status.SUCCESS -> {
                    // On success the payload is asserted non-null, so a null payload throws inside
                    // the coroutine.
                    uiState.value = UiState2.Success(result.data!!)
                }
                Status.ERROR -> {
                    uiState.value = UiState2.Error(result.message!!)
                }
                else -> {}
            }
        }
    }

    /**
     * onSubscribe runs only on success, and it runs before SuccessUnlockRoom is emitted.
     */
    fun unlockRoomWithLove(onSubscribe: (() -> Unit)? = null, roomName: String) {
        viewModelScope.launch {
            val result = unlockRoomUseCase.unlockExclusiveRoom(roomName)
            when (result.status) {
                Status.SUCCESS -> {
                    onSubscribe?.invoke()
                    uiState.value = UiState2.SuccessUnlockRoom(
                        roomName
                    )
                }
                Status.ERROR -> {
                    // A 403 code gives Forbidden and 404 gives NotFound; any other error code
                    // gives an Error carrying the message.
                    when (result.code) {
                        403 -> uiState.value = UiState2.Forbidden
                        404 -> uiState.value = UiState2.NotFound
                        else -> uiState.value = UiState2.Error(result.message!!)
                    }
                }
                else -> {}
            }
        }
    }
}
