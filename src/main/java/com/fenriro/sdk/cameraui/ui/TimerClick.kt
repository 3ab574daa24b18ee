/*
 * Binds the timer action to the overlay's timer button with the current music playback state. It
 * then switches the camera to a new recording state on each click.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View
import app.camera.listeners.CameraScreenState
import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView
import com.fenriro.sdk.core.ui.widget.TitledImageView
import com.selrevel.R

internal class TimerClick(private val fragment: CameraFragment, private val view: CameraOverlayView) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        // If no playback state is set yet, the elvis return ends the click before binding or
        // changing the state, so nothing happens.
        fragment.cameraViewModel.timerActionProvider.bindFilter(
            fragment,
            fragment.cameraViewModel.musicPlaybackState.value ?: return,
            view.findViewById<TitledImageView>(R.id.cameraOverlayTimerBtn)
        )
        fragment.cameraViewModel.setCameraState(CameraScreenState.CameraScreenStateRecording())
    }
}
