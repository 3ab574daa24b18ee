/*
 * Stores each duration the timeline reports as the hands-free dialog's requested duration,
 * overwriting any earlier value.
 */
package app.camera.listeners

import com.fenriro.sdk.cameraui.ui.HandsFreeDialog
import com.fenriro.sdk.cameraui.ui.widget.VideoDurationTimeline

class HandsFreeDurationListener(private val dialog: HandsFreeDialog)
    : VideoDurationTimeline.ActionCallback {

    override fun onDurationRequested(duration: Long) {
        dialog.requestedDuration = duration
    }
}
