/*
 * Callback that is told when an on/off state changes.
 */
package app.editor.license

interface StatusListener {
    fun onStateChanged(state: Boolean)
}
