package app.misabex.adapters

/**
 *
 * Listener for Suggestions.
 *
 */
interface SuggestionListener {
    /**
     * Both the suggestion text and its row index are passed.
     */
    fun onSuggestionSelected(item: String, position: Int)
}
