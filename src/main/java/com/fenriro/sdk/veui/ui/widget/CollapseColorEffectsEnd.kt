/*
 * Re-enables board gestures and the overlay's controls, undoing what ExpandColorEffectsShow turned
 * off.
 */
package com.fenriro.sdk.veui.ui.widget

internal class CollapseColorEffectsEnd(
    private val overlayView: EditorOverlayView
) : () -> Unit {

    override fun invoke() {
        overlayView.setBoardGesturesEnabled(true)
        overlayView.setControlsEnabled(true)
    }
}
