/*
 * Declares two no-argument callbacks, onStart and onStop, for implementers.
 */
package app.editor.callback

interface  EditorCallback {
    fun onStart()
    fun onStop()
}
