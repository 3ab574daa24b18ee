/*
 * On a one-shot event, finishes the fragment's recording unless the view model settings say
 * processing is under way. The content of the event is ignored.
 */
package app.camera.listeners

import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.cameraui.ui.CameraFragment

class CameraStateObserver<T> internal constructor(private val fragment: CameraFragment) :
    Observer<T> {
    override fun onChanged(event: T) {
        (event as ConsumableEvent<*>?)?.getContentIfNotHandled()?.let {
            if (!fragment.viewModel.settings.isProcessing) {
                fragment.finishRecording()
            }
        }
    }
}
