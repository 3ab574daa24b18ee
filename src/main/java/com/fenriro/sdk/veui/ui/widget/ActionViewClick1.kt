/*
 * On click, sets the overlay state to 102, then passes 2001 to onTrimChanged if a callback is set.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View

internal class ActionViewClick1(
    private val overlayView: EditorOverlayView
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        overlayView.setState(102)
        overlayView.callback?.onTrimChanged(2001)
    }
}
