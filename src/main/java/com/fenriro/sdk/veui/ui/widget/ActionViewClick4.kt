/*
 * On click, sets the overlay state to 101 and passes 1000 to onTrimChanged if a callback exists,
 * then always scrolls to the selected color effect.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View

internal class ActionViewClick4(
    private val overlayView: EditorOverlayView
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        overlayView.setState(101)
        overlayView.callback?.onTrimChanged(1000)
        overlayView.scrollToSelectedColorEffect(true)
    }
}
