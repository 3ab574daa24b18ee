/*
 * Sealed set of caption states; InProgress may carry an optional code and Success holds the
 * caption list.
 */
package app.captions

sealed class CaptionsState {
    object Empty : CaptionsState()
    object Idle : CaptionsState()
    object Cancelled : CaptionsState()
    data class InProgress(val code: Int? = null) : CaptionsState()
    object Error : CaptionsState()
    data class Success(val captions: List<CaptionsData>) : CaptionsState()
}
