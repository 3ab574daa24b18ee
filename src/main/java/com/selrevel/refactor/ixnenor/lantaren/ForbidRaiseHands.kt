/*
 * Blocks raised hands for an account and emits LowerHandSuccess with the returned data, or an
 * Error.
 */
package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource.Status
import kotlinx.coroutines.launch

fun LantaRenViewModel.forbidRaiseHands(accountId: String) = viewModelScope.launch {
    val resource = blockRaiseHandUseCase.invoke(accountId)
    when {
        // A success with null data, and any other status, emits nothing.
        resource.status == Status.SUCCESS && resource.data != null -> {
            uiEvents.value =
                LantaRenViewModel.UiEvent.LowerHandSuccess(resource.data)
        }

        resource.status == Status.ERROR -> {
            uiEvents.value = LantaRenViewModel.UiEvent.Error(resource.message!!)
        }

    }
}
