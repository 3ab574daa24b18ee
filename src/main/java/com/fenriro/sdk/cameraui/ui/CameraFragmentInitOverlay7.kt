/*
 * When invoked, resets the camera screen by setting a new CameraScreenStateIdle on the camera view
 * model.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View
import app.camera.listeners.CameraScreenState

class CameraFragmentInitOverlay7(private val fragment: CameraFragment) :
    Function1<View, Unit> {

    override fun invoke(it: View) {
        fragment.cameraViewModel.setCameraState(CameraScreenState.CameraScreenStateIdle())
    }
}
