/*
 * Reports the age-verification screen view to Firebase, UXCam and the log, and turns the current
 * age-verification UI state into a loading flag and a saved-date callback.
 */
package com.selrevel.refactor.welcome.ageverification

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.uxcam.UXCam
import unnamed.AnalyticsProvider
import unnamed.DobSavedListener
import unnamed.Logger
import unnamed.MutableStateHolder

private fun trackAgeVerificationScreenView() {
    val firebaseAnalytics = AnalyticsProvider.firebaseAnalytics()
    val params = Bundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, "age_verification_screen")
    }
    firebaseAnalytics.a(params, FirebaseAnalytics.Event.SCREEN_VIEW)
    UXCam.tagScreenName("age_verification_screen")
    Logger.log("Viewed: " + "age_verification_screen")
}

private fun observeAgeVerificationState(
    uiState: MutableStateHolder<AgeVerificationUIState?>,
    isLoading: MutableStateHolder<Boolean>,
    onDobSaved: DobSavedListener
) {
    // Success and Error both clear the loading flag; only Success passes the date of birth on, and
    // a null state changes nothing.
    when (uiState.value) {
        is AgeVerificationUIState.SaveDOBSuccess -> {
            isLoading.value = false
            // The cast reads the state again, so it holds only while the value is still the
            // Success this branch matched.
            onDobSaved.invoke((uiState.value as AgeVerificationUIState.SaveDOBSuccess).dob)
        }

        is AgeVerificationUIState.Error -> {
            isLoading.value = false
        }

        AgeVerificationUIState.Loading -> {
            isLoading.value = true
        }
        null -> Unit
    }
}
