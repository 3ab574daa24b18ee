/*
 * Microphone mute flags that by default mute in PiP mode and with an audio track, but not in
 * normal mode.
 */
package app.camera.controls

data class CameraMuteMicConfig(
    val muteInNormalMode: Boolean = false,
    val muteInPipMode: Boolean = true,
    val muteWithAudioTrack: Boolean = true
)
