package app.discover.usertab.callbacks

/**
 * UserSuggestionAdapter reports two things here: the list nearing its end, and user taps.
 */
interface UserSuggestionListener {
    fun onLoadMore()
    fun onUserClick(position: Int)
}
