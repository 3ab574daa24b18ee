package com.selrevel.refactor.ixnenor.lantaren

/**
 * Open a room for raise hands.
 * @param roomName String room identifier
 */
internal suspend fun LantaRenViewModel.openRaiseHands(roomName: String) {
    // No Loading event is emitted before this call.
    val result = allowRaiseHandUseCase.allowRaiseHand(roomName)
    // Status ordinal 0 is success, 1 is error
    when (result.status.ordinal) {
        0 -> {
            // Success without data emits nothing; an error needs a non-null message.
            result.data?.let {
                _uiEvents.value = UiEvent.AllowRaiseHandSuccess(it)
            }
        }
        1 -> {
            _uiEvents.value = UiEvent.Error(result.message!!)
        }
    }
}
