/*
 * Sends any click on the view it is attached to to whatever doOnCancel the sheet holds at click
 * time.
 */
package com.fenriro.sdk.veui.ui.loading

import android.view.View

internal class CancelClickHandler(
    private val sheet: EditorLoadingBottomSheet
) : (View) -> Unit {

    override fun invoke(view: View) {
        sheet.doOnCancel.invoke()
    }
}
