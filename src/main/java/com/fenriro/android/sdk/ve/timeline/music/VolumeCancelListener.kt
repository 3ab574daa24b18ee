/*
 * Handles a cancel click by notifying the sheet's callback, if any, and then dismissing the sheet.
 */
package com.fenriro.android.sdk.ve.timeline.music

import android.view.View

internal class VolumeCancelListener(
    private val sheet: EditVolumeBottomSheet
) : (View) -> Unit {

    override fun invoke(v: View) {
        sheet.callback?.onCancelled()
        sheet.dismiss()
    }
}
