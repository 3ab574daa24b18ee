/*
 * Declares argument-less feed events for an implementer to react to.
 */
package app.misabex.feed

interface FeedCallbacks {

    fun onFeedLoaded()

    fun onFeedEmpty()

    fun onItemRemoved()

    fun onRefresh()

}
