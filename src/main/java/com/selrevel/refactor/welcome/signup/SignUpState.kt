package com.selrevel.refactor.welcome.signup

/**
 * The sign-up form's state as SignUpViewModel reports it: a request under way, the account made, the first field
 * that failed (its message, or null to only mark it), or a general failure.
 */
sealed class SignUpState {
    object Loading : SignUpState()

    object Success : SignUpState()

    data class FieldError(
        val name: String? = null,
        val email: String? = null,
        val password: String? = null
    ) : SignUpState()

    data class Error(val message: String) : SignUpState()
}
