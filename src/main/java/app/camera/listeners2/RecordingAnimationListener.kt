/*
 * All four overridden Animator callbacks have empty bodies, so this listener reacts to no
 * animation event.
 */
package app.camera.listeners2

import android.animation.Animator

class RecordingAnimationListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
