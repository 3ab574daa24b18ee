/*
 * Callbacks a feed item raises to its host for navigation, confirmations, menu choices, reports,
 * interactions, share requests, tag taps and playback position changes.
 */
package app.discover.feed2

import app.gallery.model2.Topic
import com.selrevel.refactor.common.sharecontent.ShareContentElementType
import com.selrevel.refactor.selrevel.interactions.InteractionSource
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel

interface FeedItemActionListener {
    fun onNavigate(route: String, videoId: String?)
    /**
     * The pending work arrives as onConfirm, and running it is left to the implementation.
     */
    fun onActionConfirmed(actionType: String?, item: FeedItemModel, position: Int, onConfirm: () -> Unit)
    fun onMenuAction(item: Topic)
    fun onReportItem(collection: String, videoId: String, reason: String)
    fun onItemInteraction(item: FeedItemModel, interaction: InteractionSource)
    fun onShareRequested(itemType: ShareContentElementType?)
    fun onTagSelected(tag: String)
    fun onPositionChanged(videoId: String?, position: Int, isPlaying: Boolean)
}
