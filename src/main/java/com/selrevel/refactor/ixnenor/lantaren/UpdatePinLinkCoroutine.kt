package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel.UiEvent
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkResponse
import kotlinx.coroutines.launch

fun LantaRenViewModel.updatePinLink(data:PinLinkData) {
    viewModelScope.launch {
        val roomId = this@updatePinLink.room?.name ?: ""
        val response = updatePinLinkUseCase.lantaRenRepository.updatePinLink(roomId, data)
        when (response.status) {
            ApiResource.Status.SUCCESS -> {
                // A null body still counts as success and yields a default PinLinkData before the
                // user details are added.
                val pinLink =
                    (response.data as PinLinkResponse?)?.toPinLinkData() ?: PinLinkData()
                // targetUser must be set whenever an update succeeds. The username falls back to
                // name when firstname is null or empty.
                val userInfo = targetUser!!
                val usernameValue = userInfo.firstname.orEmpty()
                pinLinkData = pinLink.copy(
                    username = usernameValue.ifEmpty { userInfo.name },
                    avatar = userInfo.avatar
                )
                _uiEvents.value = UiEvent.SuccessUpdatePinLink(pinLinkData!!)
            }

            ApiResource.Status.ERROR -> {
                // an unresolvable host gets its own event
                val isNetworkError =
                    response.message?.contains("Could not resolve host:") == true
                _uiEvents.value = if (isNetworkError) {
                    UiEvent.Dismissed
                } else {
                    UiEvent.Idle
                }

            }

            else -> Unit
        }
    }
}
