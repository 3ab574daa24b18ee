/*
 * Supplies a small square exposure indicator and plays a shrink, overshoot and fade animation on
 * it when the camera stops, cancelling it when the camera becomes ready. The animator set is built
 * on first use and binds whatever exposureView holds at that moment. For that reason createView,
 * or a direct assignment, has to come before either camera callback.
 */
package com.fenriro.sdk.ve.flow.provider

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import app.camera.control2.CameraCallbacks
import app.camera.ui.ExposureAnimatorListener
import com.selrevel.R
import kotlin.LazyThreadSafetyMode

class SimpleExposureAnimationProvider : CameraCallbacks {

    var exposureView: View? = null

    override fun onCameraReady() {
        // Cancelling here also forces the lazy animator to be built if it was not built yet.
        animatorSet.cancel()
    }

    override fun createView(context: Context): View {
        return exposureView ?: View(context).apply {
            val size = context.resources.getDimensionPixelSize(R.dimen.camera_exposure_view_size)
            // Width and height both come from one dimension, so the indicator is square.
            layoutParams = ViewGroup.LayoutParams(size, size)
            visibility = View.INVISIBLE
        }.also {
            exposureView = it
        }
    }

    override fun onCameraStopped() {
        animatorSet.start()
    }

    /**
     * NONE means no locking, so this property must only be touched from a single thread.
     */
    private val animatorSet: AnimatorSet by lazy(LazyThreadSafetyMode.NONE) {
        //Appears
        val anim1 = ObjectAnimator.ofFloat(exposureView, View.SCALE_X, 1.0f, 0.25f)
        val anim2 = ObjectAnimator.ofFloat(exposureView, View.SCALE_Y, 1.0f, 0.25f)
        val anim3 = ObjectAnimator.ofFloat(exposureView, View.SCALE_X, 0.25f, 0.5f)
        val anim4 = ObjectAnimator.ofFloat(exposureView, View.SCALE_Y, 0.25f, 0.5f)
        val set1 = AnimatorSet()
        set1.playTogether(anim1, anim2)
        set1.duration = 150L
        val set2 = AnimatorSet()
        set2.playTogether(anim3, anim4)
        set2.interpolator = OvershootInterpolator()
        set2.duration = 350L
        val set3 = AnimatorSet()
        // set3 runs for 500 ms in total: a 150 ms shrink from scale 1.0 to 0.25, then a 350 ms
        // overshooting grow to 0.5.
        set3.playSequentially(set1, set2)
        //Disappears
        val anim5 = ObjectAnimator.ofFloat(exposureView, View.ALPHA, 1.0f, 0.0f)
        val anim6 = ObjectAnimator.ofFloat(exposureView, View.SCALE_X, 0.5f, 1.0f)
        val anim7 = ObjectAnimator.ofFloat(exposureView, View.SCALE_Y, 0.5f, 1.0f)
        val set4 = AnimatorSet()
        set4.playTogether(anim5, anim6, anim7)
        set4.interpolator = AccelerateInterpolator()
        set4.duration = 250L
        //All together
        AnimatorSet().apply {
            // The 1000 ms delay and set3 both begin when the whole set starts, so set4 begins at
            // max(1000, 500) = 1000 ms and ends at 1250 ms.
            play(set4).after(1000L).after(set3)
            addListener(ExposureAnimatorListener(this@SimpleExposureAnimationProvider))
        }
    }
}
