/*
 * Joins a camp by chat id and, on success only, emits Muted.
 */
package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource.Status
import kotlinx.coroutines.launch

fun LantaRenViewModel.joinCamp(chatId: Int) = viewModelScope.launch {
    val resource = joinCampUseCase.joinCamp(chatId)
    when (resource.status) {
        Status.SUCCESS -> {
            uiEvents.value = LantaRenViewModel.UiEvent.Muted
        }

        // Errors and other statuses emit no event.
        Status.ERROR -> {
        }
        else -> {}
    }
}
