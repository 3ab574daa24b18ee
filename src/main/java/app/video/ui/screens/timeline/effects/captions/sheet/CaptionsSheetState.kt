package app.video.ui.screens.timeline.effects.captions.sheet

/**
 * What the captions sheet shows while captions are made: nothing yet (Idle), hidden after a
 * failure or cancel, the progress of a running upload, or the captions list once they are ready.
 */
sealed class CaptionsSheetState {
    object Idle : CaptionsSheetState()
    object Hidden : CaptionsSheetState()
    object Shown : CaptionsSheetState()
    data class Progress(val progress: Int) : CaptionsSheetState()
}
