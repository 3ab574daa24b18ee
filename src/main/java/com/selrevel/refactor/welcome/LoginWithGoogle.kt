/*
 * Asks Credential Manager for a credential matching the request and hands the response to
 * handleSignIn. A GetCredentialException, including user cancellation, is only logged and sent to
 * analytics, and no UI event is posted.
 */
package com.selrevel.refactor.welcome

import android.content.Context
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import unnamed.AnalyticsLogger

internal suspend fun loginWithGoogle(
    credentialManager: CredentialManager,
    context: Context,
    request: GetCredentialRequest,
    viewModel: WelcomeViewModel
) {
    try {
        val response = credentialManager.getCredential(context, request)
        viewModel.handleSignIn(response)
    } catch (e: GetCredentialException) {
        AnalyticsLogger.logFailure("sso_fail", e.message + e.b(), "loginWithGoogle()")
        Log.e(viewModel.tag, "Credential Exception ${e.message}")
    }
}
