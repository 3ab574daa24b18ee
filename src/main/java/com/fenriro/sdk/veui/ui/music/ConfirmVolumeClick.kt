/*
 * Handles the confirm click: reports a finished edit to the sheet's callback, passing the volume
 * only when available is true, then dismisses the sheet.
 */
package com.fenriro.sdk.veui.ui.music

import android.view.View

internal class ConfirmVolumeClick(
    private val sheet: EditVolumeBottomSheet
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        sheet.callback?.onVolumeEditFinished(
            true,
            if (sheet.available) {
                sheet.volume
            } else {
                null
            }
        )
        sheet.dismiss()
    }
}
