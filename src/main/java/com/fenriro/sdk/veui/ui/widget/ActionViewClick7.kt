/*
 * On click, calls onActionTapped on the overlay's callback, if one is set, without changing state.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View

internal class ActionViewClick7(
    private val overlayView: EditorOverlayView
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        overlayView.callback?.onActionTapped()
    }
}
