package com.selrevel.refactor.ixnenor.lantaren

/**
 * Make a room public.
 * @param roomId String ID identifying the room.
 */
internal suspend fun LantaRenViewModel.makeRoomPublic(roomId: String) {
    // Loading is shown first; on error a non-null message is required.
    _uiEvents.value = UiEvent.Loading
    val result = makeRoomPublicUseCase.makeRoomPublic(roomId)
    // Status ordinal 0 is success, 1 is error
    when (result.status.ordinal) {
        0 -> {
            // Result data is not used
            _uiEvents.value = UiEvent.Hidden
        }
            1 -> {
                _uiEvents.value = UiEvent.Error(result.message!!)
            }
    }
}
