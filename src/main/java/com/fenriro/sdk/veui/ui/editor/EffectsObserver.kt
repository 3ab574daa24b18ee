/*
 * Forwards each emitted effects data object unchanged to the editor overlay.
 */
package com.fenriro.sdk.veui.ui.editor

import app.effects.ui.EffectsData

internal class EffectsObserver(
    private val fragment: EditorFragment
): (EffectsData) -> Unit {
    override fun invoke(data: EffectsData) = fragment.editorOverlayView.setEffects(data)
}
