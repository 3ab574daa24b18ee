/*
 * Passes each new screen viewport directly to the player view with no transformation.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import unnamed.Viewport

internal class ScreenViewportObserver(private val fragment: VideoEditorV2Fragment) :
    (Viewport) -> Unit {
    override fun invoke(viewport: Viewport) = with(fragment.binding) {
        playerView.setScreenViewport(viewport)
    }
}
