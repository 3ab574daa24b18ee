/*
 * On click, sets the overlay state to 106, then calls onCaptionsTapped if a callback is attached.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View

internal class ActionViewClick10(
    private val overlayView: EditorOverlayView
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        overlayView.setState(106)
        overlayView.callback?.onCaptionsTapped()
    }
}
