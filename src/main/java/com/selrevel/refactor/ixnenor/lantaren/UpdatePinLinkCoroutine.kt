/*
 * Sends an edited pin link for the current room to the repository. On success it caches the
 * returned link in pinLinkData, with the name and avatar of targetUser filled in, then emits
 * SuccessUpdatePinLink. On error it emits Dismissed if the message reports an unresolvable host,
 * and Idle otherwise.
 */
package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel.UiEvent
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkResponse
import com.selrevel.refactor.model.repository.ixnenor.lantaren.updatePinLink
import kotlinx.coroutines.launch

fun LantaRenViewModel.updatePinLink(data:PinLinkData) {
    viewModelScope.launch {
        // A null room sends an empty room id rather than failing.
        val roomId = this@updatePinLink.room?.name ?: ""
        val response = updatePinLinkUseCase.lantaRenRepositoryImpl.updatePinLink(roomId, data)
        when (response.status) {
            ApiResource.Status.SUCCESS -> {
                // A null body falls back to a default PinLinkData, so success always caches a
                // value.
                val pinLink =
                    (response.data as PinLinkResponse?)?.toPinLinkData() ?: PinLinkData()
                // targetUser must be set when a success arrives, or this throws.
                val userInfo = targetUser!!
                val usernameValue = userInfo.firstname.orEmpty()
                // Example: a null or "" firstname gives userName = name, and firstname "Sam" gives
                // "Sam".
                pinLinkData = pinLink.copy(
                    userName = usernameValue.ifEmpty { userInfo.name },
                    avatar = userInfo.avatar
                )
                uiEvents.value = UiEvent.SuccessUpdatePinLink(pinLinkData!!)
            }

            ApiResource.Status.ERROR -> {
                // an unresolvable host gets its own event
                val isNetworkError =
                    response.message?.contains("Could not resolve host:") == true
                // A null message is not a network error, so it yields Idle.
                uiEvents.value = if (isNetworkError) {
                    UiEvent.Dismissed
                } else {
                    UiEvent.Idle
                }

            }

            else -> Unit
        }
    }
}
