/*
 * Callback interface with one no-argument method, called when something completes.
 */
package app.ui.ext

interface CompletionCallback {
    fun onComplete()
}
