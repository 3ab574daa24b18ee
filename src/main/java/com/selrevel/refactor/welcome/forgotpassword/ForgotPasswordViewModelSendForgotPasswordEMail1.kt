/*
 * Sends a password-reset request for the given email in viewModelScope, so the coroutine is
 * cancelled when the view model is cleared. It reports Success through updateState on a successful
 * response, otherwise Error plus an error log.
 */
package com.selrevel.refactor.welcome.forgotpassword

import androidx.lifecycle.viewModelScope
import com.selrevel.datasource.api.data.login.ForgotPasswordBody
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.repository.selrevel.user.sendForgotPasswordEmail
import kotlinx.coroutines.launch
import unnamed.Logger

fun ForgotPasswordViewModel.sendForgotPasswordEMail(email: String) {
    viewModelScope.launch {
        val forgotPasswordBody = ForgotPasswordBody(
            email = email
        )

        val response = repository.sendForgotPasswordEmail(forgotPasswordBody)

        // Only SUCCESS and ERROR change state; no Loading state is set here.
        when (response.status) {
            ApiResource.Status.SUCCESS -> updateState(ForgotPasswordUIState.Success)

            ApiResource.Status.ERROR -> {
                updateState(ForgotPasswordUIState.Error())
                Logger.logError(
                    null,
                    "Something went wrong",
                    "sendForgotPasswordEMail()",
                )
            }

            ApiResource.Status.LOADING, ApiResource.Status.EMPTY -> Unit
        }
    }
}
