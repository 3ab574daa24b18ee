/*
 * Callback through which a PlaybackSource hands a Throwable to its owner.
 */
package app.editor.model

interface PlaybackErrorListener {
    fun onError(e: Throwable)
}
