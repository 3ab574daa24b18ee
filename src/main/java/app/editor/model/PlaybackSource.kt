package app.editor.model

import java.io.File

interface PlaybackSource {
    val bytes: ByteArray
    val frameCount: Int
    val rotation: Int
    val file: File
    val isReady: Boolean

    fun setErrorListener(listener: PlaybackErrorListener?)

    /**
     * Seek completion is signalled through the callback, not by returning.
     */
    fun seekTo(timeMs: Long, callback: () -> Unit)
    fun start()
    fun release()
}
