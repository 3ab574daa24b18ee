/*
 * Callbacks a discover screen receives for cancel, refresh, opening item details, count updates,
 * tag taps and create taps.
 */
package app.discover.feed2

interface DiscoverListener {

    fun onCancelled()

    fun onRefresh()

    fun onItemDetailsOpened(playingItemType: String, id: String,creatorId: Int?)

    fun onCountUpdated(type:Int,expectedCount:Int?)

    fun onTagClicked(tag: String)

    fun onCreateClicked()

}
