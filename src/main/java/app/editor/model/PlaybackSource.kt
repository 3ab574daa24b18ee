package app.editor.model

import java.io.File

/**
 * The music editor's voice recorder (AndroidMediaVoiceRecorder): records PCM bytes, which the editor
 * writes to getFile() as a WAV file.
 */
interface PlaybackSource {
    fun getBytes(): ByteArray
    fun getSampleRate(): Int
    fun getChannelCount(): Int
    fun getFile(): File
    fun isPlaying(): Boolean

    fun setErrorListener(errorListener: PlaybackErrorListener)

    /**
     * Reaching maxDurationMs is signalled through the callback, not by returning.
     */
    fun startRecording(maxDurationMs: Long, doOnMaxDurationReached: () -> Unit)
    fun stop()
    fun release()
}
