package com.fenriro.android.sdk.ve.timeline.music

/**
 * Starts a voice recording offset from playback start, stopping when the recorder calls back.
 */
internal fun MusicEditorViewModel.startVoiceRecordingInternal() {
    // For example, position 5 with starting position 2 gives 3.
    val scheduledTimeMs = positionSec - mPlaybackStartingPosition
    voiceRecorder.startRecording(scheduledTimeMs) { stopVoiceRecording() }
}
