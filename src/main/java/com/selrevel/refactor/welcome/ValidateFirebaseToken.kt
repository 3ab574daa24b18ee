/*
 * Sends the Firebase ID token to the user repository for validation and maps the result to a
 * WelcomeEvent. On success it sets the tracked user id, rebuilds the shared apiService, logs the
 * login with authMethod, then picks the event from the date-of-birth status. Error codes separate
 * deleted, new social and banned users from generic failures.
 */
package com.selrevel.refactor.welcome

import android.util.Log
import com.selrevel.R
import com.selrevel.datasource.api.base.ApiService
import com.selrevel.networking.model.ApiResource
import com.selrevel.ui.base.ApplicationState
import unnamed.AnalyticsLogger
import unnamed.UserTracker

internal suspend fun WelcomeViewModel.validateFirebaseToken(t: String) {
    val apiResource = userUseCase.repository.validateToken(t)
    // A status other than SUCCESS or ERROR matches no branch, so it posts no event and leaves
    // isProcessing unchanged.
    when (apiResource.status) {
        ApiResource.Status.SUCCESS -> {
            // The tracked user id is the profile id, turned into a string.
            val token = apiResource.data?.result?.user?.profile?.id
            val stringToken = token.toString()
            UserTracker.getInstance().setUserId(stringToken)

            ApplicationState.instance.apply {
                apiService = ApiService.createInstance(this)
            }
            AnalyticsLogger.logLogin(authMethod, stringToken)
            apiResource.data?.let {
                // The mapping is: "empty" gives Dismissed, "valid" and verified gives
                // LoginSuccess, "valid" but unverified gives Cancelled, and "invalid" gives Idle.
                // Any other value posts nothing.
                when (it.result.user.dobInfo.dobStatus) {
                    "empty" -> {
                        postUIStatus(WelcomeEvent.Dismissed)
                    }

                    "valid" -> {
                        if (it.result.user.dobInfo.isVerified)
                            postUIStatus(WelcomeEvent.LoginSuccess)
                        else
                            postUIStatus(WelcomeEvent.Cancelled)
                    }

                    "invalid" -> {
                        postUIStatus(WelcomeEvent.Idle)
                    }
                }
            }
            isProcessing = false
        }

        ApiResource.Status.ERROR -> {
            // Codes 497 and 499 show the server's formatted message. Code 498 hands the same token
            // t and authMethod to SocialLogin so the UI can create the account.
            when (apiResource.code) {
                497 -> {
                    AnalyticsLogger.logFailure("sso_fail", "User Deleted", "validateFirebaseToken()")
                    // User Deleted
                    val msg = ApiResource.formatErrorMessage(apiResource.message.toString())
                    postUIStatus(WelcomeEvent.ErrorMessage(msg))
                }

                498 -> {
                    // New Social User
                    AnalyticsLogger.logEvent("sso_create_account", mapOf(Pair("method", authMethod)))
                    postUIStatus(WelcomeEvent.SocialLogin(t, authMethod))
                }

                499 -> {
                    AnalyticsLogger.logFailure("sso_fail", "User Banned", "validateFirebaseToken()")
                    // User Banned
                    val msg = ApiResource.formatErrorMessage(apiResource.message.toString())
                    postUIStatus(WelcomeEvent.ErrorMessage(msg))
                }

                else -> {
                    // This logs the status ordinal, not the response code.
                    Log.d("WelcomeViewModel", "ERROR ${apiResource.status.ordinal}")
                    AnalyticsLogger.logFailure(
                        "sso_fail",
                        apiResource.message.toString(),
                        "validateFirebaseToken()"
                    )
                    postUIStatus(WelcomeEvent.ErrorMessage(ApplicationState.instance.getString(R.string.there_was_an_error)))
                }
            }
            isProcessing = false
        }
    }
}
