/*
 * Reports a selection change to the overlay callback, casting the picked item's tag to
 * CameraSpeed, so every item's tag must be one.
 */
package app.camera.listeners.overlay

import android.view.View
import com.fenriro.sdk.cameraui.ui.CameraSpeed
import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView
import com.fenriro.sdk.cameraui.ui.widget.ItemPickerView

internal class SpeedPickerListener(
    private val overlay: CameraOverlayView
) : ItemPickerView.ChangeCallback {

    override fun onItemChanged(view: View) {
        overlay.actionCallback?.onSpeedSelected(view.tag as CameraSpeed)
    }
}
