/*
 * Closed set of view states, including two password mismatch cases; only Error carries data, its
 * message, and the rest are singletons.
 */
package app.password.view

sealed class ViewState {
    object Idle : ViewState()
    object Loading : ViewState()
    object Content : ViewState()
    object Empty : ViewState()
    class Error(val message: String) : ViewState()
    object OldPasswordMismatch : ViewState()
    object NewPasswordMismatch : ViewState()
    object Success : ViewState()
}
