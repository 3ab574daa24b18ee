/*
 * Callback for choosing one soundclip history entry, given as its text.
 */
package app.misabex.adapters

interface HistoryListener {
    fun onHistoryItemSelected(item: String)
}
