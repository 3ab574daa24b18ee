/*
 * Passes each tap reported by the tap detector on to the view's action callback.
 */
package app.blur.gesture

import app.view.gesture.TapDetector

class BlurClickForwarder(private val view: BlurEffectView) : TapDetector.TapListener {
    override fun onTap() {
        view.actionCallback?.onTap()
    }
}
