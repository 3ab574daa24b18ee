/*
 * Handles a double tap through ClickHandler. For an unlocked post it toggles the like through the
 * adapter, shows the long like image fully opaque, then calls fadeOut(200, 0). Locked posts ignore
 * the tap.
 */
package app.player.ui

import app.anim.fadeOut
import android.view.View
import app.discover.click.PostViewHolder
import app.core.feature.gesture.ServiceManager.ClickHandler
import com.selrevel.model.Post

class UnlockClickListener(private val post: Post, private val adapter: SearchPostAdapter, private val holder: PostViewHolder) : ClickHandler {


    override fun onDoubleTap(v: View) {
        if (post.isUnlocked) {
            adapter.toggleLike(holder, post.id)
            holder.likeImageLong.visibility = View.VISIBLE
            holder.likeImageLong.setAlpha(1.0f)
            holder.likeImageLong.fadeOut(200, 0)

        }
    }
}
