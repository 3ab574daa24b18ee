/*
 * ExportCompletionCallback whose onComplete does nothing.
 */
package app.export

class NoOpExportCallback : ExportCompletionCallback {
    override fun onComplete() = Unit
}
