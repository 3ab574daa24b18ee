/*
 * Re-enables the overlay's controls after ExpandColorEffectsShow disabled them.
 */
package com.fenriro.sdk.veui.ui.widget

internal class ExpandColorEffectsEnd(
    private val overlayView: EditorOverlayView
) : () -> Unit {

    override fun invoke() {
        overlayView.setControlsEnabled(true)
    }
}
