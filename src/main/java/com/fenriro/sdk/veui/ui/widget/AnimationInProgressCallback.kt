/*
 * Copies each reported animating flag into the overlay's animationInProgress field, replacing the
 * previous value.
 */
package com.fenriro.sdk.veui.ui.widget

internal class AnimationInProgressCallback(
    private val overlayView: EditorOverlayView
) : (Boolean) -> Unit {

    override fun invoke(animating: Boolean) {
        overlayView.animationInProgress = animating
    }
}
