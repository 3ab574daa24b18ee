/*
 * The states of a username update. Only OnFailedToUpdateUsername carries data: a message that may
 * be null.
 */
package app.username.listeners

sealed class UsernameUpdateState {
    object IdleState : UsernameUpdateState()
    data class OnFailedToUpdateUsername(val message: String?) : UsernameUpdateState()
    object LoadingState : UsernameUpdateState()
    object SuccessState : UsernameUpdateState()
    object PasswordMismatch : UsernameUpdateState()
}
