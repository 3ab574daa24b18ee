/*
 * Ties a recording animator's lifecycle to the overlay's timer. Start and each loop drive the
 * timer update provider. End or cancel detach the timer animation, hide the timer container and
 * finish the timer, and every provider call is skipped when that provider is null.
 */
package app.camera.listeners.overlay

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout
import app.camera.control2.RecordingControl
import app.ui.ext.AnimationStateListener
import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView
import com.selrevel.R

internal class RecordingAnimatorListener(
    private val overlay: CameraOverlayView
) : AnimationStateListener {

    /**
     * Chooses what a natural end means: true reports a recording timeout, while false moves
     * capture to Processing.
     */
    var resetOnEnd: Boolean = true

    private fun hideTimerAndFinish() {
        overlay.timerAnimationProvider?.attachSession(null)

        val timerContainer = overlay.findViewById<FrameLayout>(R.id.cameraOverlayTimerContainer)
        timerContainer.visibility = View.INVISIBLE

        overlay.timerUpdateProvider?.finish()
    }

    override fun onAnimationLoop(animation: Animator) {
        overlay.timerUpdateProvider?.update()
    }

    override fun onAnimationStart(animation: Animator) {
        overlay.timerUpdateProvider?.start()
    }

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        overlay.timerUpdateProvider?.start()
    }

    override fun onAnimationRepeat(animation: Animator) {
        // do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        // Only a natural end pauses the timer animation; cancel goes straight to the shared
        // teardown.
        overlay.timerAnimationProvider?.pause()
        if (resetOnEnd)
            overlay.actionCallback?.onRecordingTimeout()
        else
            overlay.recordingAnimationProvider?.setState(RecordingControl.CaptureState.Processing)
        hideTimerAndFinish()
    }

    override fun onAnimationCancel(animation: Animator) {
        hideTimerAndFinish()
    }
}
