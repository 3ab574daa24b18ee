/*
 * Declares the login and sign-up actions that an implementing screen must handle.
 */
package app.login.callbacks

interface LoginCallbacks {
    fun onSignUpClicked()
    fun showForgotPasswordDialog()
    fun onLoginClicked()
    fun doLoginOrSignup()
    fun toggleLoginSignUp()
}
