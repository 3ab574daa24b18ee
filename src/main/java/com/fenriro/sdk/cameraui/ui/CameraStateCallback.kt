/*
 * Routes each camera screen state to the fragment's views. Idle and Loading go to showEffects with
 * distinct codes and never reach the overlay. Every other state first hides the wait dialog if it
 * carries sub-states, and is then handed to the overlay.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View
import app.camera.listeners.CameraScreenState
import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView
import com.fenriro.sdk.core.ui.widget.WaitDialogView
import com.selrevel.R

internal class CameraStateCallback(private val fragment: CameraFragment) : (CameraScreenState) -> Unit {
    override fun invoke(p1: CameraScreenState) {
        when (p1) {
            is CameraScreenState.Idle -> {
                fragment.showEffects(1000, p1)
                fragment.applyExposureGestureState(false)
            }

            is CameraScreenState.Loading -> {
                fragment.showEffects(1001, p1)
                // Only Loading passes true here, while Idle and all other states pass false.
                fragment.applyExposureGestureState(true)
            }

            else -> {
                if (p1 is CameraScreenState.WithStates<*>) {
                    fragment.requireView().findViewById<WaitDialogView>(R.id.cameraWaitDialog)
                        .visibility = View.GONE
                }

                fragment.applyExposureGestureState(false)
                fragment.requireView().findViewById<CameraOverlayView>(R.id.cameraOverlayView)
                    .setCameraViewState(p1)
            }
        }
    }
}
