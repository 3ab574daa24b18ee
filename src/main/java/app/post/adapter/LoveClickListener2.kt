/*
 * Adapts a LovesAnimationController to one feed post. The index property reads and writes the
 * adapter's selectedIndex. isPlaying does the real work: it either confirms the action and raises
 * the love counter, or opens LovesAndSubscriptionsActivity.
 */
package app.post.adapter

import app.discover.click.PostViewHolder
import app.loves.animation.LovesAnimationController
import app.landing.LandingStore
import com.selrevel.R
import com.selrevel.model.Post
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.ui.utils.NumericConversionUtils

class LoveClickListener2(
    private val adapter: FeedAdapter,
    private val post: Post,
    private val binding: PostViewHolder) : LovesAnimationController {
    override var index: Int
        get() = adapter.selectedIndex
        set(value) { adapter.selectedIndex = value }

    override fun getActiveCount(): Int = 0

    override fun isPaused(): Boolean {
        return true
    }

    override fun pauseAll() {
        // pauseAll only advances the shared selectedIndex by one.
        adapter.selectedIndex++
    }

    override fun playAt(index: Int) {
    }

    override fun isPlaying(index: Int): Boolean {

        var likePost = false
        // If canSharePost allows it, the action is confirmed and the post is reported pinned. The
        // landing store's loves count drops by index only when the activity is a LandingContainer.
        // Otherwise the activity starts and the view is left unchanged.
        if (adapter.actionsListener.canSharePost(index)) {
            likePost = true
            adapter.actionsListener.confirmAction(post.id, index, null)
            val activity = adapter.activity
            if (activity is LandingContainer) {
                val landingStore = activity!!.controller.store as LandingStore
                landingStore.subtractLovesCount(index)
            }
            adapter.actionsListener!!.onPostPinned(index)
        } else {
            adapter.activity.startActivity(
                LovesAndSubscriptionsActivity.createIntent(
                    adapter.activity.baseContext
                )
            )
        }
        // Apply the like.
        // Add the like.
        if (likePost) {
            binding.loveIcon.setImageResource(R.drawable.ic_love)
            // The current count lives in the view's tag as a string, and index is added to it. Tag
            // "12" with index 3 becomes 15, which is formatted by post type.
            val number =
                binding.loveQtyView.tag.toString()
                    .toInt() + index
            binding.loveQtyView.tag = number.toString()
            binding.loveQtyView.text =
                NumericConversionUtils.formatCount(
                    number.toLong(),
                    if (post.type == "video") NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES else NumericConversionUtils.FormatTypes.POST_IMAGES
                )
        }
        return likePost
    }

    override fun stopAll() {
    }
}
