/*
 * Calls animateActionViews(true), the reverse of the expand steps' false, then disables the
 * overlay's controls.
 */
package com.fenriro.sdk.veui.ui.widget

internal class CollapseVisualEffectsFinish(
    private val overlayView: EditorOverlayView
) : () -> Unit {

    override fun invoke() {
        overlayView.animateActionViews(true)
        overlayView.setControlsEnabled(false)
    }
}
