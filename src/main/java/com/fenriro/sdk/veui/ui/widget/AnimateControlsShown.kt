/*
 * Shows the overlay's option views only when built with visible set to true; with false, invoking
 * it does nothing.
 */
package com.fenriro.sdk.veui.ui.widget

internal class AnimateControlsShown(
    private val visible: Boolean,
    private val overlayView: EditorOverlayView
) : () -> Unit {
    override fun invoke() {
        if (visible) {
            overlayView.setOptionViewsVisible(true)
        }
    }
}
