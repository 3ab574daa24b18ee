/*
 * Turns a double tap on an unlocked video post into a like: the large like image is reset to fully
 * visible, faded out over 200, and the footer's like state is toggled.
 */
package app.mainfeed.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.anim.fadeOut
import com.selrevel.refactor.model.data.api.dto.feed.FeedVideoPostModel

class DoubleTapListener(private val model: FeedVideoPostModel, private val holder: PostViewHolder) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Only honour the gesture on unlocked posts.
        if (model.interactions.isUnlocked) {
            holder.binding.likeImageLong.visibility = View.VISIBLE
            holder.binding.likeImageLong.alpha = 1f
            holder.binding.likeImageLong.fadeOut(duration = 200)
            holder.binding.footer.toggleLike()
        }
        // Returns true even for locked posts, so the double tap counts as handled either way.
        return true
    }
}
