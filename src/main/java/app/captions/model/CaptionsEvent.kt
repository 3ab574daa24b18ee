/*
 * A closed set of captions screen events; only Progress carries a value, an integer progress.
 */
package app.captions.model

sealed class CaptionsEvent {
    object Cancel : CaptionsEvent()
    object Apply : CaptionsEvent()
    object Back : CaptionsEvent()
    object Done : CaptionsEvent()
    data class Progress(val progress: Int) : CaptionsEvent()
}
