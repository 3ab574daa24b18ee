/*
 * Shows the recording speed on the overlay by finding the CameraSpeed entry with an equal speed.
 * It falls back to X1 when no entry matches.
 */
package com.fenriro.sdk.cameraui.ui

import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView
import com.fenriro.sdk.core.ui.Speed
import com.selrevel.R

internal class RecordingSpeedCallback(private val fragment: CameraFragment) : (Speed) -> Unit {
    override fun invoke(speed: Speed) {
        fragment.requireView().findViewById<CameraOverlayView>(R.id.cameraOverlayView)
            .setSpeed(CameraSpeed.values().find { it.speed == speed }
                ?: CameraSpeed.X1)
    }
}
