package com.selrevel.refactor.ixnenor.lantaren

internal suspend fun LantaRenViewModel.makeModerator(userId: Int) {
    // A null room sends an empty name instead of throwing.
    val result = makeModeratorUseCase.makeModerator(room?.name.orEmpty(), userId)
    // Status ordinal 0 is success, 1 is error
    when (result.status.ordinal) {
        0 -> {
            // Success with null data emits nothing, so the previous event stays.
            result.data?.let {
                _uiEvents.value = UiEvent.MakeModerator(userId, it)
            }
        }
        1 -> {
            _uiEvents.value = UiEvent.Error(result.message.orEmpty())
        }
    }
}
