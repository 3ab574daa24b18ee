package com.selrevel.refactor.ixnenor.lantaren

/**
 * Lower the raised hand of the target user.
 */
internal suspend fun LantaRenViewModel.lowerHand() {
    // Loading is emitted before room and targetUser are read, and both must be non-null.
    _uiEvents.value = UiEvent.Loading
    // Status ordinal 0 is success, 1 is error
    when (lowerHandUseCase.lowerHand(room!!.name, targetUser!!.id).status.ordinal) {
        0 -> _uiEvents.value = UiEvent.HandLowered
        1 -> {
            _uiEvents.value = UiEvent.Error("Error lowering hand")
        }
    }
}
