/*
 * Callbacks a Misabex row uses to report playback positions, taps and actions by item id.
 */
package app.mainfeed.ui

interface MisabexInteractor {
    fun onItemDiscontinued(itemId: Int, position: Long)
    fun onItemTapped(itemId: Int)
    fun onItemAction(action: String, itemId: Int)
}
