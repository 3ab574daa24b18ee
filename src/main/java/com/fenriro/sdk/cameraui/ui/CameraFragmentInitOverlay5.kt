/*
 * When invoked, clears the active audio track by passing null to the camera view model.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View

class CameraFragmentInitOverlay5(
    private val fragment: CameraFragment
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        fragment.cameraViewModel.setActiveAudioTrack(null)
    }
}
