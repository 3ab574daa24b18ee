/*
 * Passes each new camera facing to the overlay, which it looks up through the fragment's view on
 * every call.
 */
package com.fenriro.sdk.cameraui.ui

import com.fenriro.android.sdk.camera.Facing
import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView
import com.selrevel.R

internal class CameraFacingCallback(private val fragment: CameraFragment) : (Facing) -> Unit {
    override fun invoke(newFacing: Facing) {
        fragment.requireView().findViewById<CameraOverlayView>(R.id.cameraOverlayView)
            .setCameraFacing(newFacing)
    }
}
