/*
 * Reads the user status once and turns it into a SplashUiState for the splash screen. On success
 * it checks, in order, whether DOB is required, the DOB status string and email verification; on
 * error it publishes an Error state and logs. Any other status leaves uiState unchanged.
 */
package com.selrevel.refactor.selrevel.splash

import android.util.Log
import androidx.core.content.edit
import com.selrevel.networking.model.ApiResource
import unnamed.LogUtils
import unnamed.SplashViewModel

/**
 * Sets the user status by checking various criteria such as DOB and email verification.
 */
suspend fun SplashViewModel.checkUserStatus() {
    // Fetch user information from the repository
    val userInfo = userProvider.repository.getUserStatus()

    // Process the user information based on the status
    when (userInfo.status) {
        // If the user information is successfully retrieved
        ApiResource.Status.SUCCESS -> {
            val userData = userInfo.data
            // A success without data sets no state, so the screen keeps whatever uiState held
            // before.
            if (userData != null) {
                // Check if DOB is required
                if (userData.data.profile().isDobRequired) {
                    // Only the exact lowercase strings valid, invalid and empty are matched; any
                    // other value sets no state.
                    when (userData.data.profile().dobStatus) {
                        "valid" -> {
                            // Check if email is verified
                            if (userData.data.profile().isEmailVerified) {
                                // Save email verification status in SharedPreferences
                                userPreferences.sharedPreferences().edit {
                                    // The verified flag is stored twice: directly under the key
                                    // is_mail_verify here and through setMailVerified below.
                                    putBoolean(
                                        "is_mail_verify",
                                        true
                                    )
                                }

                                userPreferences.setMailVerified(true)
                                // Set the UI state to show verified status
                                uiState.value = SplashUiState.Verified
                            } else {
                                // Set the UI state to prompt for email verification
                                uiState.value = SplashUiState.VerificationRequired
                            }
                        }
                        // If the DOB is invalid
                        "invalid" -> uiState.value = SplashUiState.InvalidDob
                        // If the DOB is empty
                        "empty" -> uiState.value = SplashUiState.EmptyDob
                    }
                } else {
                    // Fetch email and set UI state for email verification
                    val email = userData.data.profile().email
                    // When DOB is not required, isEmailVerified is never read; the screen goes
                    // straight to email verification with the profile email.
                    uiState.value = SplashUiState.EmailVerification(email)
                }
            }
        }
        // If there is an error in fetching user information
        ApiResource.Status.ERROR -> {
            // Set the UI state to show error message
            val error = SplashUiState.Error(userInfo.message.toString())
            // If message is null, toString gives the text null, so the Error state always carries
            // a non-null string.
            uiState.value = error  
            
            LogUtils.report(
                Log.d(
                    "EmailVerificationViewModel",
                    "ERROR",
                )
            )
        }
    }
}
