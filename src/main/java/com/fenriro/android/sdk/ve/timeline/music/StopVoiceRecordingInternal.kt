package com.fenriro.android.sdk.ve.timeline.music

/**
 * Pauses playback, then rewinds the player to 0 if one exists.
 */
internal fun MusicEditorViewModel.stopVoiceRecordingInternal() {
    setPlayState(false)
    player?.setCurrentPosition(0)
}
