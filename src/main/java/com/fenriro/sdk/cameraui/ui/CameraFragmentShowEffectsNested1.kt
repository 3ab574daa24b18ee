/*
 * Hands the received effects to the fragment's CameraOverlayView. The second argument is true only
 * if the overlay's cameraViewState is unequal to the captured state. A null or non-List argument
 * makes the cast throw.
 */
package com.fenriro.sdk.cameraui.ui

import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView
import com.selrevel.R
import app.camera.listeners.CameraScreenState

class CameraFragmentShowEffectsNested1(
    private val fragment: CameraFragment,
    private val state: CameraScreenState
) : (Any?) -> Unit {
    override fun invoke(effects: Any?) {
        fragment.requireView()
            .findViewById<CameraOverlayView>(R.id.cameraOverlayView)
            .submitEffects(effects as List<Nothing>,
                fragment.requireView()
                    .findViewById<CameraOverlayView>(R.id.cameraOverlayView).cameraViewState != state)
    }
}
