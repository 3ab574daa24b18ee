/*
 * Forwards a click on an effect in the list to the overlay's callback as a color-effect selection;
 * clicks with a position are ignored, and nothing happens while the callback is null.
 */
package app.editor.listeners

import app.ui.ext.EffectListAdapter
import com.fenriro.sdk.veui.ui.widget.EditorOverlayView
import gl.render.CheckableArEffect

internal class EffectCheckListener(
    private val overlayView: EditorOverlayView
) : EffectListAdapter.EffectClickListener {

    override fun onEffectClick(checkableEffect: CheckableArEffect) {
        overlayView.callback?.onColorEffectSelected(checkableEffect)
    }

    override fun onEffectItemClick(checkableEffect: CheckableArEffect, position: Int) {
        /* do nothing */
    }
}
