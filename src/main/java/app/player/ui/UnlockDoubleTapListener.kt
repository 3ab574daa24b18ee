/*
 * Gesture detector form of the same double-tap like: only an unlocked post toggles its like and
 * shows the long like image, reset to visible and opaque before fadeOut.
 */
package app.player.ui

import app.anim.fadeOut
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.discover.click.PostViewHolder
import com.selrevel.model.Post

class UnlockDoubleTapListener(private val post: Post, private val adapter: SearchPostAdapter, private val holder: PostViewHolder) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (post.isUnlocked) {
            adapter.toggleLike(holder, post.id)
            holder.likeImageLong.visibility = View.VISIBLE
            holder.likeImageLong.setAlpha(1.0f)
            holder.likeImageLong.fadeOut(200, 0)
        }
        // Returns true even for a locked post, so the double tap counts as handled either way.
        return true
    }
}
