/*
 * Removes a Lottie view from the footer's lottieLoveContainer when its animation ends, so a played
 * animation does not stay in the container; start, cancel and repeat do nothing.
 */
package app.discover.feed2

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.selrevel.utils.customviews.CustomViewFeedFooter

class LottieRemoveListener(val footer: CustomViewFeedFooter, val lottieView: LottieAnimationView): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        footer.binding.lottieLoveContainer.removeView(lottieView)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
