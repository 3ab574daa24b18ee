/*
 * On click, sets the overlay state to 108, then passes 1001 to onTrimChanged if a callback is set.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View

internal class ActionViewClick2(
    private val overlayView: EditorOverlayView
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        overlayView.setState(108)
        overlayView.callback?.onTrimChanged(1001)
    }
}
