/*
 * Hides the overlay's option views only when built with visible set to false; with true, invoking
 * it does nothing.
 */
package com.fenriro.sdk.veui.ui.widget

internal class AnimateControlsHidden(
    private val visible: Boolean,
    private val overlayView: EditorOverlayView
) : () -> Unit {
    override fun invoke() {
        if (!visible) {
            overlayView.setOptionViewsVisible(false)
        }
    }
}
