/*
 * On a one-shot event carrying a MediaSourceInfo, adds it as a recorded clip and refreshes
 * durations and views. It then finishes recording, or hides the wait dialog while settings report
 * processing.
 */
package app.camera.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.media.audio.MediaSourceInfo
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.cameraui.ui.CameraFragment
import com.fenriro.sdk.core.ui.widget.WaitDialogView
import com.selrevel.R

class CameraWaitDialogObserver<T> internal constructor(private val fragment: CameraFragment) :
    Observer<T> {
    override fun onChanged(event: T) {
        (event as ConsumableEvent<*>?)?.getContentIfNotHandled()?.let {
            fragment.addVideoRecord(it as MediaSourceInfo)
            fragment.updateVideoDurations()
            fragment.onViewsReady()
            // This is the same processing check that CameraStateObserver uses.
            if (!fragment.viewModel.settings.isProcessing) {
                fragment.finishRecording()
            } else {
                fragment.findViewCached<WaitDialogView>(R.id.cameraWaitDialog)!!.visibility = View.GONE
            }
        }
    }
}
