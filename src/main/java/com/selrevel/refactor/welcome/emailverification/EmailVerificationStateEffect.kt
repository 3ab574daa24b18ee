/*
 * Maps the current verification state onto the loading flag and calls onVerified with the email
 * once it is verified; a null state changes nothing.
 */
package com.selrevel.refactor.welcome.emailverification

import unnamed.MutableStateHolder

internal fun handleEmailVerificationState(
    onVerified: (String) -> Unit,
    verificationState: MutableStateHolder<EmailVerificationUIState?>,
    isLoading: MutableStateHolder<Boolean>
) {
    when (verificationState.value) {
        is EmailVerificationUIState.Error -> {
            isLoading.value = false
        }
        // Loading is matched by equality rather than with is, because it is a single object.
        EmailVerificationUIState.Loading -> {
            isLoading.value = true
        }
        is EmailVerificationUIState.SuccessEmailVerified -> {
            isLoading.value = false
            onVerified.invoke((verificationState.value as EmailVerificationUIState.SuccessEmailVerified).email)
        }
        null -> {}
    }
}
