/*
 * On a one-shot completion event, stops observing recording updates for the fragment's view
 * lifecycle and clears the stack of recorded videos. It then either leaves the screen or refreshes
 * the current session.
 */
package app.camera.listeners

import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.cameraui.ui.CameraFragment

class CameraResultObserver<T> internal constructor(
    private val fragment: CameraFragment,
    private val finishOnComplete: Boolean
) : Observer<T> {
    override fun onChanged(event: T) {
        (event as ConsumableEvent<*>?)?.getContentIfNotHandled()?.let {
            fragment.cameraViewModel.recordingLiveData.removeObservers(fragment.viewLifecycleOwner)
            fragment.cameraViewModel.recordedVideos.stack.clear()
            // finishOnComplete is fixed at construction. When it is true, the track, LUT and mask
            // selections are cleared before back navigation; when false, only the session is
            // updated.
            if (finishOnComplete) {
                fragment.cameraViewModel.selectTrack(null)
                fragment.cameraViewModel.cancelLut()
                fragment.cameraViewModel.cancelMask()
                fragment.activity?.onBackPressed()
            } else {
                fragment.cameraViewModel.updateCurrentSession()
            }
        }
    }
}
