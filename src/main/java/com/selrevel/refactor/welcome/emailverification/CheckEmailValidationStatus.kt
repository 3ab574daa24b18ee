/*
 * Fetches the user once and publishes the outcome to the view model's uiState. When the account's
 * email status is verified, it stores a verified flag in preferences, cancels and clears the
 * polling job, and emits SuccessEmailVerified. A success that is not yet verified emits nothing.
 * An error is reported and emitted as Error.
 */
package com.selrevel.refactor.welcome.emailverification

import android.util.Log
import com.selrevel.model.GenericV4UserResponse
import com.selrevel.networking.model.ApiResource.Status
import unnamed.ErrorReporter

internal suspend fun checkEmailValidationStatus(viewModel: EmailVerificationViewModel) {
    val result = viewModel.useCase.repository.fetchUser()
    when (result.status) {
        Status.SUCCESS -> {
            val resultData = (result.data as GenericV4UserResponse?)?.data
            if (resultData?.emailStatus()?.isVerified() == true) {
                viewModel.prefs.preferences().edit().apply {
                    putBoolean("is_mail_verify", true)
                    apply()
                }
                // Because the job is set to null, a later verified result skips the cancel through
                // the safe call.
                viewModel.verificationJob?.cancel()
                viewModel.verificationJob = null
                // A missing account or email gives an empty email string.
                val verified = EmailVerificationUIState.SuccessEmailVerified(
                    email = ((result.data as GenericV4UserResponse?)?.data?.account()?.email() ?: ""))
                // Reset first so an equal state is still emitted.
                viewModel.uiState.value = null
                viewModel.uiState.value = verified
            }
        }
        Status.ERROR -> {
            ErrorReporter.report(null, result.message.toString(), "checkEmailValidationStatus()")
            val error = EmailVerificationUIState.Error(result.message.toString())
            // Reset first so an equal state is still emitted.
            viewModel.uiState.value = null
            viewModel.uiState.value = error
            Log.d("EmailVerificationViewModel", "ERROR")
        }
    }
}
