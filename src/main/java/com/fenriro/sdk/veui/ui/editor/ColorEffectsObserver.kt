package com.fenriro.sdk.veui.ui.editor

internal class ColorEffectsObserver(
    private val fragment: EditorFragment
): (List<FilterItem>) -> Unit {
    /**
     * Passes the whole list to the overlay each time.
     */
    override fun invoke(effects: List<FilterItem>) = fragment.editorOverlayView.setColorEffects(effects)
}
