/*
 * Closes the camera screen by setting the view model's camera state to the closed state.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View
import app.camera.listeners.CameraScreenState

internal class CloseCameraClick(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.cameraViewModel.setCameraState(CameraScreenState.CameraScreenStateClosed)
}
