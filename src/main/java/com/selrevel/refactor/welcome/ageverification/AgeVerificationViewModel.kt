/*
 * Saves a date of birth through the update use case's repository and reports the outcome as
 * age-verification UI state.
 */
package com.selrevel.refactor.welcome.ageverification

import com.selrevel.core.models.User
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.ui.base.ApplicationState
import unnamed.ErrorReporter

internal suspend fun AgeVerificationViewModel.saveDob(dob: String) {
    val response = updateDobUseCase.repository.updateDob(dob)
    when (response.status) {
        // The session's user is replaced from the response before SaveDOBSuccess carries the same
        // dob string; a success with a null body changes neither.
        Status.SUCCESS -> response.data?.let { userResponse ->
            ApplicationState
                .getInstance()
                .userSessionManager()
                .updateUser(User.from(userResponse.data))
            setUiState(
                AgeVerificationUIState.SaveDOBSuccess(
                    dob = dob
                )
            )
        }

        // After logging, the Error state makes the screen's state observer clear its loading flag.
        Status.ERROR -> {
            ErrorReporter.logError(null, "Error saving DOB", "updateProfileCompose()")
            setUiState(AgeVerificationUIState.Error())
        }
    }
}
