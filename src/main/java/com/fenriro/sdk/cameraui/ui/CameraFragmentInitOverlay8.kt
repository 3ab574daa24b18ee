/*
 * When invoked, sets a new CameraScreenStateLoading on the camera view model, putting the screen
 * into loading.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View
import app.camera.listeners.CameraScreenState

class CameraFragmentInitOverlay8(private val fragment: CameraFragment) :
    Function1<View, Unit> {

    override fun invoke(it: View) {
        fragment.cameraViewModel.setCameraState(CameraScreenState.CameraScreenStateLoading())
    }
}
