package app.mainfeed.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.anim.fadeOut
import com.selrevel.refactor.model.data.api.dto.feed.FeedImagePostModel

internal class ImagePostGestureListener(
    private val model: FeedImagePostModel,
    private val holder: ImagePostViewHolder,
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Likes only when interactions are unlocked. The double tap is consumed either way, the same
     * as for Misabex items.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (model.interactions.isUnlocked) {
            holder.binding.likeImageLong.visibility = View.VISIBLE
            holder.binding.likeImageLong.alpha = 1f
            holder.binding.likeImageLong.fadeOut(duration = 200, delay = 0)
            holder.binding.footer.toggleLike()
        }
        return true
    }

}
