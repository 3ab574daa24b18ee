/*
 * Posts a copy of selectedGroupsList through the repository and turns the result into an
 * InterestsUiEvent. Success emits Continued; an error writes the message to Logcat and to Logger
 * with no event name, then emits Completed.
 */
package com.selrevel.refactor.welcome.selectinterests

import com.selrevel.networking.model.ApiResource
import android.util.Log
import unnamed.Logger

internal suspend fun SelectInterestsViewModel.postInterestsCompose() {

    val response = notInterestedUseCase.repository.postInterests(selectedGroupsList.toMutableList())
    when (response.status) {
        ApiResource.Status.SUCCESS -> {
            emitEvent(InterestsUiEvent.Continued)
        }

        ApiResource.Status.ERROR -> {
            val message = response.message.toString()
            Log.e("ERROR", message)
            Logger.event(
                name = null,
                message = message,
                method = "postInterestsCompose()"
            )
            emitEvent(InterestsUiEvent.Completed)
        }
    }
}
