package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.viewModelScope
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel.UiEvent
import kotlinx.coroutines.launch

/**
 * Make the user [userId] the master moderator of the room.
 */
fun LantaRenViewModel.makeMasterMod(userId: Int) = viewModelScope.launch {
    uiEvents.value = UiEvent.Loading
    // room must be non-null, and so must data on success and message on error.
    val result = makeMasterModUseCase.makeMasterMod(room!!.name, userId)
    // Status ordinal 0 is success, 1 is error
    when (result.status.ordinal) {
        0 -> {
            // The event pairs the server data with the promoted userId.
            uiEvents.value = UiEvent.PromoteToMasterModerator(result.data!!, userId)
        }
        1 -> {
            uiEvents.value = UiEvent.Error(result.message!!)
        }
    }
}
