/*
 * Changes a room's topic through the use case in viewModelScope, publishing Loading first, then
 * ChangeTopic with the requested topic or an Error with the server message.
 */
package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource.Status
import kotlinx.coroutines.launch

fun LantaRenViewModel.changeRoomTopic(
    roomId: String,
    topic: String
) = viewModelScope.launch {
    uiEvents.value = LantaRenViewModel.UiEvent.Loading
    val resource = changeRoomTopicUseCase.invoke(roomId, topic)
    // Other statuses emit nothing further, so Loading stays the last event.
    when (resource.status) {
        Status.SUCCESS -> { uiEvents.value = LantaRenViewModel.UiEvent.ChangeTopic(topic)
        }
        Status.ERROR -> {
            uiEvents.value = LantaRenViewModel.UiEvent.Error(resource.message!!)
        }
        else -> {}
    }
}
