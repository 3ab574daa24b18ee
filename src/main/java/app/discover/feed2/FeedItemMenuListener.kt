/*
 * Callbacks for picking a feed item and for a topic menu action.
 */
package app.discover.feed2

import app.gallery.model2.Topic
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel

interface FeedItemMenuListener {

    fun onFeedItemSelected(param: FeedItemModel)

    fun onMenuAction(param: Topic)

}
