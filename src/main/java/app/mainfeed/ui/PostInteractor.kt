/*
 * Host callbacks for a post row: the post menu, post actions with their feed item and position,
 * and item actions.
 */
package app.mainfeed.ui

import app.gallery.model2.Topic
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel

interface PostInteractor {
    fun onPostMenu(item: Topic, action: String? = null)

    fun onPostAction(action: String, feed: FeedItemModel, item: Topic, position: Int)

    fun onItemAction(action: String, userId: Int)
}
