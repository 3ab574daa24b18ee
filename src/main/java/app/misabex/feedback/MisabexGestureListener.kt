/*
 * Maps touch gestures on a media item to fragment actions. A confirmed single tap re-registers a
 * mute-toggle observer on the error state. A double tap shows and animates the like icons and
 * refreshes the like state when the item is not yet liked. A long press pauses playback and marks
 * the pause as held.
 */
package app.misabex.feedback

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.selrevel.refactor.misabex.item.MisabexItemFragment

class MisabexGestureListener(private val fragment: MisabexItemFragment) :
    GestureDetector.SimpleOnGestureListener() {

    /**
     * Last registered observer, kept so the next tap can remove it; null until the first confirmed
     * tap.
     */
    private var muteObserver: MuteToggleObserver? = null

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Each confirmed tap replaces the previous observer with a new one, bound to the fragment's lifecycle.
        muteObserver?.let { fragment.itemViewModel.hasError.removeObserver(it) }
        val observer = MuteToggleObserver(fragment)
        muteObserver = observer
        fragment.itemViewModel.hasError.observe(fragment, observer)
        return true
    }

    /**
     * GestureDetector reports taps, double taps and long presses only when onDown returns true.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        fragment.binding.closeIcon.visibility = View.VISIBLE
        fragment.binding.backIcon.visibility = View.VISIBLE

        // The close icon grows from 0 to 2 and its end starts the delayed hide.
        val zoomIn = fragment.createScaleAnimator(fragment.binding.closeIcon, 0f, 2f)
        val bounceInPeaceTopRight =
            fragment.createScaleAnimator(fragment.binding.shareIcon, 1f, 1.25f)

        // The back icon swells fourfold while fading out over 500 ms.
        val scaleX = ObjectAnimator.ofFloat(fragment.binding.backIcon, "scaleX", 0f, 4f)
        scaleX.duration = 500
        val scaleY = ObjectAnimator.ofFloat(fragment.binding.backIcon, "scaleY", 0f, 4f)
        scaleY.duration = 500
        val alpha = ObjectAnimator.ofFloat(fragment.binding.backIcon, "alpha", 1f, 0f)
        alpha.duration = 500
        val explodingAnimation = AnimatorSet()
        explodingAnimation.playTogether(scaleX, scaleY, alpha)

        zoomIn.addListener(LikeAnimationListener(fragment))

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(zoomIn, explodingAnimation, bounceInPeaceTopRight)
        animatorSet.start()

        // A null liked value compares unequal to false, so nothing is refreshed until the value is
        // known.
        if (fragment.itemViewModel.liked.value == false) {
            fragment.refreshLikeState()
        }

        return true
    }

    override fun onLongPress(e: MotionEvent) {
        fragment.exoPlayer.pause()
        fragment.pausedOnHold = true
    }
}
