/*
 * Export states: preparing, a numeric progress value, then completed.
 */
package app.autocut.dialog

sealed class ExportProgressState {
    object Preparing : ExportProgressState()
    data class Progress(val progress: Int) : ExportProgressState()
    object Completed : ExportProgressState()
}
