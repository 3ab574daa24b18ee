package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.viewModelScope
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel.UiEvent
import kotlinx.coroutines.launch

/**
 * Make a room public.
 * @param roomId String ID identifying the room.
 */
fun LantaRenViewModel.makeRoomPublic(roomId: String) = viewModelScope.launch {
    // Loading is shown first; on error a non-null message is required.
    uiEvents.value = UiEvent.Loading
    val result = makeRoomPublicUseCase.optionsRoomRepository.makeRoomPublic(roomId)
    // Status ordinal 0 is success, 1 is error
    when (result.status.ordinal) {
        0 -> {
            // Result data is not used
            uiEvents.value = UiEvent.Hidden
        }
            1 -> {
                uiEvents.value = UiEvent.Error(result.message!!)
            }
    }
}
