package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.viewModelScope
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel.UiEvent
import kotlinx.coroutines.launch

/**
 * Open a room for raise hands.
 * @param roomName String room identifier
 */
fun LantaRenViewModel.openRaiseHands(roomName: String) = viewModelScope.launch {
    // No Loading event is emitted before this call.
    val result = allowRaiseHandUseCase.allowRaiseHand(roomName)
    // Status ordinal 0 is success, 1 is error
    when (result.status.ordinal) {
        0 -> {
            // Success without data emits nothing; an error needs a non-null message.
            result.data?.let {
                uiEvents.value = UiEvent.AllowRaiseHandSuccess(it)
            }
        }
        1 -> {
            uiEvents.value = UiEvent.Error(result.message!!)
        }
    }
}
