/*
 * Creates a pin link for the current room, stores it with the target user's name and avatar, and
 * emits it; failures become Resumed or Paused.
 */
package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData
import com.selrevel.refactor.model.repository.ixnenor.lantaren.createPinLink
import kotlinx.coroutines.launch

fun LantaRenViewModel.createPinLink(pinLinkData: PinLinkData) = viewModelScope.launch {
    // A null room sends an empty room name.
    val resource = createPinLinkUseCase.lantaRenRepositoryImpl.createPinLink(room?.name ?: "", pinLinkData)
    when (resource.status) {
        Status.SUCCESS -> {
            val signedRPSocialTagData = resource.data
                ?.toPinLinkData()
                ?: PinLinkData()
            val targetUser = targetUser!!
            // userName is firstname unless it is null or empty, else name.
            val newPinLinkData = signedRPSocialTagData.copy(
                userName = targetUser.firstname.orEmpty().ifEmpty { targetUser.name },
                avatar = targetUser.avatar,
            )
            // also stores pinLinkData before the event is set, so observers see it already
            // updated.
            uiEvents.value =
                LantaRenViewModel.UiEvent.SuccessCreatePinLink(newPinLinkData).also {
                    this@createPinLink.pinLinkData = newPinLinkData
                }
        }

        Status.ERROR -> {
            // Resumed only when the message contains the host text; any other message, including
            // null, gives Paused.
            with(resource.message?.contains("Could not resolve host:") == true) {
                uiEvents.value =
                    if (this) LantaRenViewModel.UiEvent.Resumed else LantaRenViewModel.UiEvent.Paused
            }
        }

        else -> Unit
    }
}
