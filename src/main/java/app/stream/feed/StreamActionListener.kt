/*
 * Listener for stream messages, viewer and like counts, and removing an item.
 */
package app.stream.feed

interface StreamActionListener {
    fun showMessage(message: String)
    fun onViewerCountChanged(viewers: Int)
    fun onLikeChanged(likes: Int)
    fun onRemoveItem(position: Int)
}
