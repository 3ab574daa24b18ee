package com.selrevel.refactor.ixnenor.lantaren

internal suspend fun LantaRenViewModel.joinCamp(chatId: Int) {
    val resource = joinCampUseCase.invoke(chatId)
    when (resource.status) {
        Status.SUCCESS -> {
            uiEvents.value = LantaRenViewModel.UiEvent.Muted
        }

        // Errors are ignored and emit no event.
        Status.ERROR -> {
        }
    }
}
