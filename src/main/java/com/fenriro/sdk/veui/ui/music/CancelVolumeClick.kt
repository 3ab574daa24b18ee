/*
 * Handles the cancel click: tells the sheet's callback the edit was closed, then dismisses the
 * sheet.
 */
package com.fenriro.sdk.veui.ui.music

import android.view.View

internal class CancelVolumeClick(
    private val sheet: EditVolumeBottomSheet
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        sheet.callback?.onVolumeEditClosed()
        sheet.dismiss()
    }
}
