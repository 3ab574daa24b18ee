/*
 * Sends the login request through authUseCase.repository and turns the result into LoginEvent
 * values. On success it records the user's email, rebuilds ApplicationState's apiService, and then
 * sets a date-of-birth event on statusFlow. On error it logs an sso_fail event and emits
 * LoginEvent.Error. Success outcomes go to statusFlow, while errors go through emit.
 */
package com.selrevel.refactor.welcome.login

import android.util.Log
import com.selrevel.datasource.api.base.ApiService
import com.selrevel.networking.model.ApiResource
import com.selrevel.ui.base.ApplicationState
import unnamed.Analytics
import unnamed.DebugLogger
import unnamed.Logger

private suspend fun LoginViewModel.performLoginRequest(email: String, password: String) {
    val result = authUseCase.repository.login(email, password)

    when (result.status) {
        ApiResource.Status.SUCCESS -> {
            // A successful result with null data returns early, so neither statusFlow nor emit
            // receives anything.
            val data = result.data ?: return

            data.details().account().user().email().toString().also {
                Analytics.get().b(it)
                ApplicationState.instance.apply {
                    // ApiService.createInstance receives the ApplicationState instance itself, and
                    // the new service replaces its apiService.
                    apiService = ApiService.createInstance(this)
                }

                Logger.setEmail(
                    "email",
                    it
                )
            }

            // Without an email on the dob info, EmailRequired is set instead of any dob event.
            if (data.details().account().dobInfo().hasEmail()) {
                // Only these three strings change statusFlow; any other dobStatus leaves it as it
                // was.
                when (data.details().account().dobInfo().dobStatus) {
                    "empty" -> {
                        statusFlow.value = LoginEvent.DobEmpty
                    }
                    "invalid" -> {
                        statusFlow.value = LoginEvent.DobInvalid
                    }
                    "valid" -> {
                        // A valid date of birth still splits on isAgeVerified into DobValidOk or
                        // DobValidFail.
                        if (data.details().account().dobInfo().isAgeVerified()) {
                                statusFlow.value =
                                LoginEvent.DobValidOk
                        } else {
                                statusFlow.value =
                                LoginEvent.DobValidFail
                        }
                    }
                }
            } else {
                    statusFlow.value =
                    LoginEvent.EmailRequired(data.details().account().dobInfo().email.toString())
            }

            Analytics.get().b(data.details().account().user().email().toString())
            ApplicationState.instance.apply {
                apiService = ApiService.createInstance(this)
            }
        }

        ApiResource.Status.ERROR -> {
            val code = result.code
            // A code of 401 takes this branch, and its message goes through
            // ApiResource.formatErrorMessage. A code of 500 or a null code falls to the else branch and
            // uses the raw message.
            if (code != null && code in 400..499) {
                DebugLogger.logStatus(result.status.ordinal, "ERROR ", "WelcomeViewModel")
                result.message.toString()
                    .let { ApiResource.formatErrorMessage(it) }
                    .also {
                        Logger.event(
                            "sso_fail",
                            it,
                            "performLogin()"
                        )
                        emit(LoginEvent.Error(it))
                    }
            } else {
                Log.d("WelcomeViewModel", "ERROR " + result.status.ordinal)
                Logger.event(
                    "sso_fail",
                    result.message.toString(),
                    "performLogin()"
                )
                emit(LoginEvent.Error(result.message.toString()))
            }
        }
    }
}
