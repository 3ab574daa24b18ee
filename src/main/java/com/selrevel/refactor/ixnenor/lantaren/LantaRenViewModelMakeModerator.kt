/*
 * Asks the repository to make userId a moderator of the current room, then posts
 * UiEvent.MakeModerator on success or UiEvent.Error on failure.
 */
package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.viewModelScope
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel.UiEvent
import com.selrevel.refactor.model.repository.ixnenor.lantaren.makeModerator
import kotlinx.coroutines.launch

fun LantaRenViewModel.makeModerator(userId: Int) = viewModelScope.launch {
    // When room is null, an empty room name is sent instead of failing.
    val result = makeModeratorUseCase.repository.makeModerator(room?.name.orEmpty(), userId)
    // Status ordinal 0 is success, 1 is error
    when (result.status.ordinal) {
        0 -> {
            // A success with null data posts no event.
            result.data?.let {
                uiEvents.value = UiEvent.MakeModerator(userId, it)
            }
        }
        1 -> {
            uiEvents.value = UiEvent.Error(result.message.orEmpty())
        }
    }
}
