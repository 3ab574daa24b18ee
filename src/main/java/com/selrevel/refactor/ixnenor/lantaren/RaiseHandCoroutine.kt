/*
 * Raises a hand in the current room through the repository, on the view model's scope, and reports
 * progress and outcome through uiEvents.
 */
package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel.UiEvent
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest
import kotlinx.coroutines.launch

fun LantaRenViewModel.raiseHand() =
    viewModelScope.launch {
        // Loading is posted before the request so observers see it while the call suspends.
        uiEvents.value = UiEvent.RaiseHandLoading
        // room must be set before calling; a null room throws inside the launched coroutine.
        val response = raiseHandUseCase.repository.raiseHand(room!!.name)
        when(response.status) {
            ApiResource.Status.SUCCESS -> uiEvents.value =
                UiEvent.RaiseHandSuccess(response.data!! as RaiseHandRequest)

            // On error the state returns to Connected.
            ApiResource.Status.ERROR -> uiEvents.value = UiEvent.Connected

            else -> Unit
        }
    }
