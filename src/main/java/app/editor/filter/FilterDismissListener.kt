/*
 * Declares one no-argument callback, onDismiss, returning nothing to callers.
 */
package app.editor.filter

interface FilterDismissListener {
    fun onDismiss()
}
