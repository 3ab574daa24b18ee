/*
 * Fits a post row's love button to the LovesAnimationController interface, keeping its counter in
 * the adapter's pendingIndex and reporting love counts through the actions listener.
 */
package com.selrevel.refactor.selrevel.searchpost

import app.loves.animation.LovesAnimationController
import app.player.ui.SearchPostAdapter
import app.discover.click.PostViewHolder
import com.selrevel.R
import com.selrevel.model.Post
import com.selrevel.ui.utils.NumericConversionUtils

class SearchPostLoveController(
    val viewModel: SearchPostAdapter,
    private val post: Post,
    val viewHolder: PostViewHolder,
) : LovesAnimationController {
    override fun stopAll() {}
    override fun pauseAll() {
        viewModel.pendingIndex++
    }

    /**
     * Each call reports index loves for the post and returns hasEnoughLoves(index); the callback
     * adds index to the count cached in loveQtyView's tag, so tag "3" and index 2 give "5".
     */
    override fun isPlaying(index: Int): Boolean {
        viewModel.actionsListener.onLoveClicked(post.id, index) {
            viewHolder.loveIcon.setImageResource(R.drawable.ic_love)
            val qty = viewHolder.loveQtyView.tag?.toString()?.toInt() ?: 0
            viewHolder.loveQtyView.tag = (index + qty).toString()
            viewHolder.loveQtyView.text =NumericConversionUtils.formatCount((index + qty).toLong(),
                    if (post.type == "video")  NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES else NumericConversionUtils.FormatTypes.POST_IMAGES
                )

        }
        return viewModel.actionsListener.hasEnoughLoves(index)
    }

    override fun getActiveCount() = 0

    override fun playAt(index: Int) {

    }

    override fun isPaused() = true

    /**
     * Reads and writes go straight to the adapter's pendingIndex, so the increments made by
     * pauseAll show up here.
     */
    override var index: Int
        get() = viewModel.pendingIndex
        set(value) {
            viewModel.pendingIndex = value
        }

}
