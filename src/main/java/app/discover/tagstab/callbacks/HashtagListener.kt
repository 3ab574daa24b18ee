/*
 * Callbacks an adapter host implements for paging and hashtag selection.
 */
package app.discover.tagstab.callbacks

interface HashtagListener {
    fun onLoadMore()
    fun onHashtagClick(position: Int, hashtag: String)
}
