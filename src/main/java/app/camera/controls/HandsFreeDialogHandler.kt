/*
 * Binds the filter action to opening the hands-free dialog. The handler must be a CameraFragment,
 * which shows a new HandsFreeDialog as a child fragment under the tag HandsFreeDialog.
 */
package app.camera.controls

import android.os.Bundle
import com.fenriro.sdk.cameraui.ui.CameraFragment
import com.fenriro.sdk.cameraui.ui.HandsFreeDialog
import com.fenriro.sdk.core.ui.widget.TitledImageView
import app.camera.control2.CameraHandler
import app.camera.control2.FilterBinder
import app.camera.control2.TimerEntry

class HandsFreeDialogHandler : FilterBinder {

    init {
        Bundle()
    }

    override fun bindFilter(handler: CameraHandler, entry: TimerEntry, timerButton: TitledImageView) {
        (handler as CameraFragment).showChildFragment(
            HandsFreeDialog(), "HandsFreeDialog"
        )
    }
}
