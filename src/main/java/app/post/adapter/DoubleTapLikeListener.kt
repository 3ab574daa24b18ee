package app.post.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.discover.click.PostViewHolder
import com.selrevel.model.Post

class DoubleTapLikeListener(
    private val post: Post,
    private val binding: PostViewHolder,
    private val host: FeedAdapter) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Same behaviour as UnlockClickListener's click. It returns true even for locked posts, so the
     * double tap is always consumed.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        val unlocked: Boolean = post.isUnlocked
        if (unlocked) {
            binding.likeImageLong.visibility = View.VISIBLE
            binding.likeImageLong.alpha = 1f
            app.anim.ViewAnimations.fadeOut(binding.likeImageLong,200, 0, 2)
            toggleLike(host, binding, post.id)
        }
        return true
    }
}
