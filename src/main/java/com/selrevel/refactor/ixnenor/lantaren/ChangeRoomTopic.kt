package com.selrevel.refactor.ixnenor.lantaren

internal suspend fun LantaRenViewModel.changeRoomTopic(
    roomId: String,
    topic: String
) {
    // Loading is set before the request; success echoes the requested topic, not server data.
    uiEvents.value = LantaRenViewModel.UiEvent.Loading
    val resource = changeRoomTopicUseCase.invoke(roomId, topic)
    when (resource.status) {
        Status.SUCCESS -> { uiEvents.value = LantaRenViewModel.UiEvent.ChangeTopic(topic)
        }
        Status.ERROR -> {
            uiEvents.value = LantaRenViewModel.UiEvent.Error(resource.message!!)
        }
    }
}
