/*
 * Mutable limits and counts for the music editor; fields suffixed Ms hold milliseconds.
 */
package app.music.editor.effect

data class MusicEditorConfig(
    var minAudioDurationMs: Long = 100,
    var minVoiceRecordingMs: Long = 100,
    var musicTimelineCount: Int = 4,
    var maxTracks: Int = 10,
    var musicEditorVibrateActionDurationMs: Long = 2
)
