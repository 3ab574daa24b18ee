/*
 * Forwards each emitted list of checkable color effects unchanged to the editor overlay view.
 */
package com.fenriro.sdk.veui.ui.editor

import gl.render.CheckableArEffect

internal class ColorEffectsObserver(
    private val fragment: EditorFragment
): (List<CheckableArEffect>) -> Unit {
    override fun invoke(effects: List<CheckableArEffect>) = fragment.editorOverlayView.setColorEffects(effects)
}
