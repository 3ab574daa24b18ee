/*
 * Sends loves of a given type to a room and emits SuccessGiveLove with the response data, or
 * GiveLoveError.
 */
package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource.Status
import kotlinx.coroutines.launch

fun LantaRenViewModel.giveLove(roomId: String, amount: Int, loveType: Int) = viewModelScope.launch {
    val resource =
        giveLoveUseCase.invoke(roomId, amount, loveType)
    when (resource.status) {
        Status.SUCCESS -> {
            uiEvents.value =
                LantaRenViewModel.UiEvent.SuccessGiveLove(resource.data!!)
        }

        // The error event carries the requested amount rather than the server message.
        Status.ERROR -> uiEvents.value =
            LantaRenViewModel.UiEvent.GiveLoveError(amount)
        else -> {}
    }
}
