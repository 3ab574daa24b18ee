/*
 * Runs as a suspend extension on UsernameSelectionViewModel. It calls the repository's
 * createSsoUser with the email, username and password, then branches on the response status
 * ordinal. The success branch writes uiState directly, while the error branches go through
 * setUiState. Both branches clear isRequestInFlight afterwards.
 */
package com.selrevel.refactor.welcome.usernameselection

import android.util.Log
import com.selrevel.datasource.api.base.ApiService
import com.selrevel.networking.model.ApiResource
import com.selrevel.ui.base.ApplicationState
import unnamed.AnalyticsProvider
import unnamed.EventLogger

/**
 * Validates the username and creates a new SSO user account.
 * - On success: passes the user id to analytics, creates the application's API service,
 *   passes the referral code and user id to the event logger, and marks success state.
 * - On validation error (HTTP 422): exposes the error message taken from the response to the UI.
 * - On other errors: logs the failure and exposes the response message.
 * - In every case, marks the request as complete.
 *
 * @param username The desired username to validate and create.
 */
internal suspend fun UsernameSelectionViewModel.validateUsernameAndCreateAccount(
    email: String,
    username: String,
    password: String,
    referralCode: String,
) {
    val response =
        createSsoUserUseCase.userRepository.createSsoUser(
            email,
            username,
            password,
        )
    // Status ordinal 0 is success, 1 is error.
    when (response.status.ordinal) {
        0 -> {
            // Every step of the chain is nullable, and toString on a null result gives "null". So
            // a response missing any level still yields a non-null userId that is passed on.
            val userId =
                response.data
                    ?.account()
                    ?.profile()
                    ?.details()
                    ?.id()
                    .toString()
            AnalyticsProvider.firebase().b(userId)
            val appStateViewModel = ApplicationState.instance
            // The API service is rebuilt from the shared application state once the account
            // exists, before the success state is published.
            appStateViewModel.apiService = ApiService.createInstance(appStateViewModel)
            EventLogger.saveReferralCode(referralCode, userId)
            this.uiState.value = SSOUserCreationUIState.Success
            this.isRequestInFlight = false
        }
        1 -> {
            // Only HTTP 422 counts as a username validation error. Any other code, such as 500,
            // takes the else branch, which also reports sso_fail to the event logger.
            if (response.code == 422) {
                Log.d(
                    "WelcomeViewModel",
                    "ERROR " + response.status.ordinal,
                )
                // The response message is converted to a string first, so a null message reaches
                // formatErrorMessage as "null".
                val errorMessage =
                    ApiResource.formatErrorMessage(
                        response.message.toString(),
                    )
                setUiState(
                    SSOUserCreationUIState.UsernameValidationError(errorMessage),
                )
            } else {
                Log.d(
                    "WelcomeViewModel",
                    "ERROR " + response.status.ordinal,
                )
                EventLogger.logError(
                    "sso_fail",
                    response.message.toString(),
                    "validateUsernameAndCreateAccount()",
                )
                setUiState(
                    SSOUserCreationUIState.OtherError(
                        response.message.toString(),
                    ),
                )
            }
            this.isRequestInFlight = false
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
