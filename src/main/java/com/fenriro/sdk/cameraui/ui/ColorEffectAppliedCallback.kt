/*
 * Passes whether a color effect is applied to the overlay, which it finds again from the
 * fragment's view on each call.
 */
package com.fenriro.sdk.cameraui.ui

import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView
import com.selrevel.R

internal class ColorEffectAppliedCallback(private val fragment: CameraFragment) : (Boolean) -> Unit {
    override fun invoke(applied: Boolean) {
        fragment.requireView().findViewById<CameraOverlayView>(R.id.cameraOverlayView)
            .setColorEffectApplied(applied)
    }
}
