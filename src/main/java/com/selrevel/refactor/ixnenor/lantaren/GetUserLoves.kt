/*
 * Fetches the user's loves and emits them as GetUserLovesSuccess, or an Error with the server
 * message.
 */
package com.selrevel.refactor.ixnenor.lantaren

import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource.Status
import kotlinx.coroutines.launch

fun LantaRenViewModel.getUserLoves() = viewModelScope.launch {
    val resource = getUserLovesUseCase.invoke()
    when (resource.status) {
        Status.SUCCESS -> {
            // The value sits nested under data.attributes.loves; this branch requires non-null
            // data.
            val loves =
                resource.data!!.data.attributes.loves
            uiEvents.value =
                LantaRenViewModel.UiEvent.GetUserLovesSuccess(loves)
        }

        Status.ERROR -> {

            uiEvents.value = LantaRenViewModel.UiEvent.Error(resource.message!!)
        }

        else -> {}
    }
}
