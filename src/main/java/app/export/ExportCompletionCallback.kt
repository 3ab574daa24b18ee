/*
 * Single callback invoked when an export completes.
 */
package app.export

interface ExportCompletionCallback {
    fun onComplete()
}
