package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.viewModelScope
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel.UiEvent
import kotlinx.coroutines.launch

/**
 * Lower the raised hand of the target user.
 */
fun LantaRenViewModel.lowerHand() = viewModelScope.launch {
    // Loading is emitted before room and targetUser are read, and both must be non-null.
    uiEvents.value = UiEvent.Loading
    // Status ordinal 0 is success, 1 is error
    when (lowerHandUseCase.lantaRenRepository.lowerHand(room!!.name, targetUser!!.id).status.ordinal) {
        0 -> uiEvents.value = UiEvent.HandLowered
        1 -> {
            uiEvents.value = UiEvent.Error("Error lowering hand")
        }
    }
}
