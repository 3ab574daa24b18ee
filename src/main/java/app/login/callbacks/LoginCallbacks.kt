package app.login.callbacks

/**
 * The actions the login screen hands to its handler, one per control.
 */
interface LoginCallbacks {
    fun onSignUpClicked()
    fun onForgotPasswordClicked()
    fun onLoginClicked()
    fun onCountryPickerClicked()
    fun onBackPressed()
}
