/*
 * Removes a pin link from the current room through the repository. On success it clears the cached
 * pinLinkData and emits RemovePinLinkSuccess; on error it emits Idle.
 */
package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel.UiEvent
import com.selrevel.refactor.model.repository.ixnenor.lantaren.removePinLink
import kotlinx.coroutines.launch

fun LantaRenViewModel.removePinLink(pinId: Int) {
    viewModelScope.launch {
        // A missing room does not throw here, unlike raiseHand; the request goes out with an empty
        // room id.
        val roomId = this@removePinLink.room?.name ?: ""

        when (removePinLinkUseCase.lantaRenRepositoryImpl.removePinLink(roomId, pinId)
            .status) {
            ApiResource.Status.SUCCESS -> {
                // Cleared before the event is posted, so observers reading pinLinkData after the
                // event find nothing pinned.
                pinLinkData = null
                uiEvents.value = UiEvent.RemovePinLinkSuccess
            }

            ApiResource.Status.ERROR -> uiEvents.value = UiEvent.Idle

            else -> Unit
        }
    }
}
