package app.editor.listeners

import androidx.recyclerview.widget.RecyclerView
import app.effects.ui.EffectsData
import com.fenriro.sdk.veui.ui.widget.EditorOverlayView
import com.selrevel.R

/**
 * Runs once the overlay's visual effects list has taken a new list: the list goes back to its
 * first item when the data asks for it.
 */
class EffectsSubmitCallback(
    private val effects: EffectsData,
    private val overlayView: EditorOverlayView
) : Runnable {
    override fun run() {
        if (effects.scrollToFirst) {
            overlayView.findCachedView<RecyclerView>(R.id.editorVisualAndTimeEffectsRv).scrollToPosition(0)
        }
    }
}
