/*
 * On click, sets the overlay state to 103, then passes 2002 to onTrimChanged if a callback is set.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View

internal class ActionViewClick3(
    private val overlayView: EditorOverlayView
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        overlayView.setState(103)
        overlayView.callback?.onTrimChanged(2002)
    }
}
