/*
 * Relays a segment animation's start and end to the owning bar's callback, using the bar's
 * storyIndex. An end is reported only while the bar is still in RunningState.
 */
package app.stories

import android.view.animation.Animation

class ProgressAnimationListener(private val owner: PausableProgressBar) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        owner.progressCallback?.onSegmentStarted(owner.storyIndex)
    }

    override fun onAnimationEnd(animation: Animation) {
        // A canceled or hidden bar has left RunningState, so its ended animation neither shows the
        // full bar nor reports a finish.
        if (owner.state is ProgressState2.RunningState) {
            owner.currentAnimation?.setAnimationListener(null)
            owner.currentAnimation = null

            // showReady runs before the callback, so the callback already sees ReadyState and the
            // full bar.
            owner.showReady()
            owner.progressCallback?.onSegmentFinished(owner.storyIndex)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
