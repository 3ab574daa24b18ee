package com.fenriro.sdk.cameraui.ui

import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView
import com.selrevel.R

/**
 * Looks the overlay up on each call, so requireView() throws if the fragment has no view yet.
 */
internal class OptionEnabledCallback(private val fragment: CameraFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val overlay = fragment.requireView().findViewById<CameraOverlayView>(R.id.cameraOverlayView)
        // The new value is only taken over while the overlay supports the option
        if (overlay.isOptionSupported) {
            overlay.isOptionEnabled = enabled
            // Runs after the flag is set, so the button shows the new value.
            overlay.updateOptionButton()
        }
    }
}
