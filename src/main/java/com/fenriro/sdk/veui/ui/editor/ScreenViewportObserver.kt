/*
 * Passes each emitted screen viewport directly to the editor overlay view.
 */
package com.fenriro.sdk.veui.ui.editor

import app.gl.Viewport

class ScreenViewportObserver(
    private val fragment: EditorFragment
): (viewport: Viewport) -> Unit {
    override fun invoke(viewport: Viewport) = fragment.editorOverlayView.setScreenViewport(viewport)
}
