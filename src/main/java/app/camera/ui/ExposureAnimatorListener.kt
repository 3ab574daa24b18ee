/*
 * Ties the exposure indicator's visibility to an animator's lifecycle: on start the provider's
 * view becomes fully opaque and visible, and on end or cancel it is hidden. The view is read from
 * the provider at each callback, and a null view is skipped.
 */
package app.camera.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.fenriro.sdk.ve.flow.provider.SimpleExposureAnimationProvider

class ExposureAnimatorListener(
    private val exposureProvider: SimpleExposureAnimationProvider
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        exposureProvider.exposureView?.visibility = View.INVISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        exposureProvider.exposureView?.visibility = View.INVISIBLE
    }

    override fun onAnimationStart(animation: Animator) {
        exposureProvider.exposureView?.run {
            alpha = 1f
            visibility = View.VISIBLE
        }
    }
}
