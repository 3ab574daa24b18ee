package com.selrevel.refactor.ixnenor.lantaren

internal suspend fun LantaRenViewModel.forbidRaiseHands(accountId: String) {
    val resource = allowRaiseHandUseCase.invoke(accountId)
    // A success with null data matches neither branch and emits nothing.
    when {
        resource.status == Status.SUCCESS && resource.data != null -> {
            uiEvents.value =
                LantaRenViewModel.UiEvent.LowerHandSuccess(resource.data)
        }

        resource.status == Status.ERROR -> {
            uiEvents.value = LantaRenViewModel.UiEvent.Error(resource.message!!)
        }

    }
}
