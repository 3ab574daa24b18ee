/*
 * Tells the effect view's callback that its effect finished animating and turns on the image
 * border, but only for a run that ended without being cancelled.
 */
package app.editor.listeners

import android.animation.Animator
import com.fenriro.sdk.core.ui.widget.BorderedImageView
import com.fenriro.sdk.veui.ui.widget.ActionableEffectView
import com.selrevel.R

internal class ActionableEffectAnimatorListener(
    private val effectView: ActionableEffectView
) : Animator.AnimatorListener {
    private var isCancelled = false

    override fun onAnimationCancel(animation: Animator) {
        isCancelled = true
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so the flag, reset at each start, keeps a
     * cancelled run from counting.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (!isCancelled) {
            effectView.callback?.onEffectAnimated(effectView.effect)
            effectView.findViewById<BorderedImageView>(R.id.effectImageView).drawBorder = true
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        /* do nothing */
    }

    override fun onAnimationStart(animation: Animator) {
        isCancelled = false
    }
}
