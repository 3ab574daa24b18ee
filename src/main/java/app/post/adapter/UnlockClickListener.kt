/*
 * When a post is unlocked, a double tap flashes the large like image with a 200 ms fade and
 * toggles the like via FeedAdapter. Double taps on locked posts are ignored.
 */
package app.post.adapter

import app.anim.fadeOut
import android.view.View
import app.discover.click.PostViewHolder
import app.core.feature.gesture.ServiceManager.ClickHandler
import com.selrevel.model.Post

class UnlockClickListener(
    private val post: Post,
    private val binding: PostViewHolder,
    private val host: FeedAdapter) : ClickHandler {


    override fun onDoubleTap(v: View) {
        val unlocked: Boolean = post.isUnlocked
        if (unlocked) {
            binding.likeImageLong.visibility = View.VISIBLE
            binding.likeImageLong.alpha = 1f
            binding.likeImageLong.fadeOut(200)
            host.toggleLike(binding, post.id)
        }
    }
}
