package editor.restore

/**
 * Helper class contains range to playback audio
 * and offset to playback audio.
 */
data class AudioEffectInfo(
    val playbackRange: IntRange,
    val playbackOffset: Long
)
