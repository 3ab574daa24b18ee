package com.selrevel.refactor.ixnenor.lantaren

internal suspend fun LantaRenViewModel.giveLove(roomId: String, amount: Int, loveType: Int) {
    val resource =
        giveLoveUseCase.invoke(roomId, amount, loveType)
    when (resource.status) {
        Status.SUCCESS -> {
            uiEvents.value =
                LantaRenViewModel.UiEvent.GiveLoveSuccess(resource.data!!)
        }

        // Errors report the attempted amount, not a message, unlike the other calls.
        Status.ERROR -> uiEvents.value =
            LantaRenViewModel.UiEvent.GiveLoveError(amount)
    }
}
