/*
 * Declares a single callback, onError, which hands a Throwable to the implementer.
 */
package app.editor.state

interface DecodeErrorListener {
    fun onError(throwable: Throwable)
}
