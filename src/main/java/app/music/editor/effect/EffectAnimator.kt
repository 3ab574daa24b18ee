/*
 * Implements VideoPlayer without playing media: createView builds one hidden view once and reuses
 * it, setSource stores the listener, and prepare reports an animation end to that listener at
 * once. The bare ObjectAnimator is never started here, so cancel notifies only if it is running.
 */
package app.music.editor.effect

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import app.media.util.VideoPlayer
import app.ui.ext.AnimationStateListener

class EffectAnimator : VideoPlayer {

    var listener: AnimationStateListener? = null

    var view: View? = null
    val animator: Animator = ObjectAnimator()

    override fun createView(context: Context): View {
        return view ?: View(context).apply {
            visibility = View.GONE
            view = this
        }
    }

    override fun setSource(listener: AnimationStateListener) {
        this.listener = listener
    }

    override fun prepare() {
        listener?.onAnimationEnd(animator)
    }

    override fun cancel() {
        if (animator.isRunning) {
            listener?.onAnimationCancel(animator)
        }
    }
}
