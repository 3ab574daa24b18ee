package app.main.ui.splash.view

/**
 * What the user status check found: where the splash has to send the user next.
 */
sealed class SplashUiState {
    object Verified : SplashUiState()
    object VerificationRequired : SplashUiState()
    object InvalidDob : SplashUiState()
    object EmptyDob : SplashUiState()
    data class EmailVerification(val email: String?) : SplashUiState()
    data class Error(val message: String) : SplashUiState()
}
