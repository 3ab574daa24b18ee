/*
 * Forwards a back press to the sheet's dialog, if a dialog exists.
 */
package com.fenriro.sdk.garnerex.ui

internal class DialogBackPressLambda(
    private val sheet: GarneRexV2BottomSheet
) : () -> Unit {
    override fun invoke() {
        sheet.dialog?.onBackPressed()
    }
}
