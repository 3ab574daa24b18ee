/*
 * Turns gestures on a Misabex row into actions: a double tap on an unlocked item flashes the large
 * like image and toggles the footer like, and a confirmed single tap reports the item id.
 */
package app.mainfeed.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.anim.fadeOut
import com.selrevel.refactor.model.data.api.dto.feed.FeedMisabexModel

internal class MisabexGestureListener(
    private val model: FeedMisabexModel,
    private val holder: MisabexViewHolder,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (model.interactions.isUnlocked) {
            holder.binding.likeImageLong.visibility = View.VISIBLE
            holder.binding.likeImageLong.alpha = 1f
            holder.binding.likeImageLong.fadeOut(duration = 200, delay = 0)
            holder.binding.footer.toggleLike()
        }
        return true
    }

    /**
     * GestureDetector calls this only after the double-tap window has passed, so a double tap
     * never also counts as a tap.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        holder.misabexInteractor.onItemTapped(itemId = model.id.toInt())
        return true
    }

}
