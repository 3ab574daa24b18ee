/*
 * When the picker's selected item changes, reads the TimerEntry stored in that view's tag and
 * passes it to the dialog's timer presenter.
 */
package app.camera.listeners

import android.view.View
import app.camera.control2.TimerEntry
import com.fenriro.sdk.cameraui.ui.HandsFreeDialog
import com.fenriro.sdk.cameraui.ui.widget.ItemPickerView

class HandsFreeTimerClickListener(private val dialog: HandsFreeDialog) :
    ItemPickerView.ChangeCallback {

    override fun onItemChanged(view: View) {
        val timerSeconds = view.tag as TimerEntry
        dialog.getTimerPresenter().selectTimer(timerSeconds)
    }
}
