/*
 * Handles a confirm click by reporting the volume to the sheet's callback, if any, and then
 * dismissing the sheet.
 */
package com.fenriro.android.sdk.ve.timeline.music

import android.view.View

internal class VolumeConfirmListener(
    private val sheet: EditVolumeBottomSheet
) : (View) -> Unit {

    override fun invoke(v: View) {
        // The value is null when the sheet is not available.
        sheet.callback?.onVolumeConfirmed(
            value = if (sheet.isAvailable()) {
                sheet.getVolume()
            } else {
                null
            }
        )
        sheet.dismiss()
    }
}
