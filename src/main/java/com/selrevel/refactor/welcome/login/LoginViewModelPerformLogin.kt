/*
 * Sends the login request through authUseCase.userRepositoryImpl and turns the result into LoginUIState
 * values. On success it records the user's email, rebuilds ApplicationState's apiService, and then
 * sets a date-of-birth event on statusFlow. On error it logs an sso_fail event and emits
 * LoginUIState.Error. Success outcomes go to statusFlow, while errors go through emit.
 */
package com.selrevel.refactor.welcome.login

import android.util.Log
import com.selrevel.datasource.api.base.ApiService
import com.selrevel.networking.model.ApiResource
import com.selrevel.ui.base.ApplicationState
import app.analytics.getFirebaseAnalytics
import app.singleton.Holder
import unnamed.Logger

internal suspend fun LogInViewModel.performLoginRequest(email: String, password: String) {
    val result = authUseCase.userRepositoryImpl.login(email, password)

    when (result.status) {
        ApiResource.Status.LOADING, ApiResource.Status.EMPTY -> {
        }
        ApiResource.Status.SUCCESS -> {
            // A successful result with null data returns early, so neither statusFlow nor emit
            // receives anything.
            val data = result.data ?: return

            data.included.user.attributes.email.also {
                Holder.getFirebaseAnalytics().setUserId(it)
                ApplicationState.instance.apply {
                    // ApiService.createInstance receives the ApplicationState instance itself, and
                    // the new service replaces its apiService.
                    apiService = ApiService.createInstance(this)
                }

                Logger.setKey(
                    "email",
                    it
                )
            }

            // Without an email on the dob info, EmailRequired is set instead of any dob event.
            if (data.included.dobInfo.hasEmail()) {
                // Only these three strings change statusFlow; any other dobStatus leaves it as it
                // was.
                when (data.included.dobInfo.dobStatus) {
                    "empty" -> {
                        statusFlow.value = LoginUIState.Idle
                    }
                    "invalid" -> {
                        statusFlow.value = LoginUIState.Locked
                    }
                    "valid" -> {
                        // A valid date of birth still splits on isAgeVerified into DobValidOk or
                        // DobValidFail.
                        if (data.included.dobInfo.isAgeVerified()) {
                                statusFlow.value =
                                LoginUIState.Success
                        } else {
                                statusFlow.value =
                                LoginUIState.Verified
                        }
                    }
                }
            } else {
                    statusFlow.value =
                    LoginUIState.NeedEmailVerification(data.included.dobInfo.email.toString())
            }

            Holder.getFirebaseAnalytics().setUserId(data.included.user.attributes.email)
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
                Logger.logStatus(result.status.ordinal, "ERROR ", "WelcomeViewModel")
                result.message.toString()
                    .let { ApiResource.formatErrorMessage(it) }
                    .also {
                        Logger.event(
                            "sso_fail",
                            it,
                            "performLogin()"
                        )
                        emit(LoginUIState.Error(it))
                    }
            } else {
                Log.d("WelcomeViewModel", "ERROR " + result.status.ordinal)
                Logger.event(
                    "sso_fail",
                    result.message.toString(),
                    "performLogin()"
                )
                emit(LoginUIState.Error(result.message.toString()))
            }
        }
    }
}
