package app.editor.drafts

/**
 * Resolves the index of an item in the effects storage.
 */
fun interface ColorIndexProvider {
    /**
     * Returns index of the provided [item] in the matching effects storage.
     *
     * @param item any item to find in one of the effects storage
     */
    fun indexOf(item: Any?): Int
}
