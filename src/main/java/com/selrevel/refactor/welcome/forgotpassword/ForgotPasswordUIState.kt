package com.selrevel.refactor.welcome.forgotpassword

/**
 * The forgot-password screen's state as ForgotPasswordViewModel reports it: the request under way, the reset mail
 * sent, a failure, or a message for the e-mail field.
 */
sealed class ForgotPasswordUIState {
    object Loading : ForgotPasswordUIState()

    object Success : ForgotPasswordUIState()

    data class Error(val message: String? = null) : ForgotPasswordUIState()

    data class ValidationError(val message: String) : ForgotPasswordUIState()
}
