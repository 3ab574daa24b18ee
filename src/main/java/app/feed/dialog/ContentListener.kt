/*
 * Callback for content updated by id and type, or loaded.
 */
package app.feed.dialog

interface ContentListener {
    fun onContentUpdated(contentId: String, contentType: String)
    fun onContentLoaded()
}
