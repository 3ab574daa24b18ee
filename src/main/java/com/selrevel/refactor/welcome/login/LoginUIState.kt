package com.selrevel.refactor.welcome.login

/**
 * What the Compose log-in screen shows and where it goes next: each login outcome that LogInComposable's state
 * effect turns into its loading flag, its error line or one of its navigation callbacks.
 */
sealed class LoginUIState {
    object Loading : LoginUIState()

    /** Logged in, date of birth valid and the age verified: on to the app. */
    object Success : LoginUIState()

    /** Logged in with a valid date of birth whose age is not verified yet. */
    object Verified : LoginUIState()

    /** Logged in without a date of birth. */
    object Idle : LoginUIState()

    /** Logged in with a date of birth that the server refuses (under age). */
    object Locked : LoginUIState()

    /** Logged in with an e-mail address still to verify. */
    data class NeedEmailVerification(val email: String) : LoginUIState()

    data class Error(val message: String) : LoginUIState()
}
