package app.discover.feed2

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.selrevel.utils.customviews.CustomViewFeedFooter

class LottieRemoveListener(val footer: CustomViewFeedFooter, val lottieView: LottieAnimationView): Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
    }

    /**
     * Detaches the Lottie view from the footer once its animation ends, so played animations do
     * not pile up.
     */
    override fun onAnimationEnd(p0: Animator) {
        footer.binding.lottieLoveContainer.removeView(lottieView)
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }

}
