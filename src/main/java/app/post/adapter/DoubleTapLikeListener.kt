/*
 * A GestureDetector listener for unlocked posts: on a double tap it shows likeImageLong at full
 * alpha, fades it over 200 ms and toggles the like through FeedAdapter.
 */
package app.post.adapter

import app.anim.fadeOut
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.discover.click.PostViewHolder
import com.selrevel.model.Post

class DoubleTapLikeListener(
    private val post: Post,
    private val binding: PostViewHolder,
    private val host: FeedAdapter) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val unlocked: Boolean = post.isUnlocked
        if (unlocked) {
            binding.likeImageLong.visibility = View.VISIBLE
            binding.likeImageLong.alpha = 1f
            binding.likeImageLong.fadeOut(200)
            host.toggleLike(binding, post.id)
        }
        // Consumes the event even when the post is locked.
        return true
    }
}
