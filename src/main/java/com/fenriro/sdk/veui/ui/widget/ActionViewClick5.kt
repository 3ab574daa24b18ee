/*
 * On click, calls onTrimRequested on the overlay's callback, if one is set, without changing
 * state.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View

internal class ActionViewClick5(
    private val overlayView: EditorOverlayView
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        overlayView.callback?.onTrimRequested()
    }
}
