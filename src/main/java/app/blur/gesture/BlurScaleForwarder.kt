/*
 * Sends pinch factors to applyPinchScale. When the pinch ends, it stores the reached scale as the
 * base for the next pinch.
 */
package app.blur.gesture

import app.view.gesture.ScaleDetector

class BlurScaleForwarder(private val view: BlurEffectView) : ScaleDetector.ScaleListener {
    override fun onStart() {}

    override fun onScale(currentScale: Float) {
        BlurEffectView.applyPinchScale(view, currentScale)
    }

    override fun onScaleEnd() {
        view.baseScale = view.currentScale
    }
}
