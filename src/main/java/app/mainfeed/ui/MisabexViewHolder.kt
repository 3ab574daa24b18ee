/*
 * Misabex feed row that sends the action "misabex" with its item id to the interactor each time
 * its player reports ready.
 */
package app.mainfeed.ui

import com.selrevel.databinding.MainFeedMisabexViewHolderBinding
import com.selrevel.refactor.model.data.api.dto.feed.FeedMisabexModel
import com.bumptech.glide.RequestManager

internal class MisabexViewHolder(
    val binding: MainFeedMisabexViewHolderBinding,
    val misabexInteractor: MisabexInteractor,
    val requestManager: RequestManager
) : BaseMisabexViewHolder(binding.root) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Assigned apart from feedItemModel; it must be set before the player reaches ready or before
     * any position event arrives.
     */
    lateinit var item: FeedMisabexModel

    override fun onPlaybackReady() {
        misabexInteractor.onItemAction(
            action = "misabex",
            itemId = item.id.toInt()
        )
    }

}
