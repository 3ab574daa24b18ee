/*
 * Observer that toggles the editor overlay's undo button from a Boolean: true shows it, false
 * hides it.
 */
package com.fenriro.sdk.veui.ui.editor

import android.view.View
import android.widget.TextView
import com.fenriro.sdk.veui.ui.widget.EditorOverlayView
import com.selrevel.R

internal class ObserveDataAppliedCallback(private val fragment: EditorFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        val fragment = fragment
        // Both lookups go through the fragment's and the overlay's cached views on every call, and
        // the casts throw ClassCastException if those ids resolve to other view types.
        val view = (fragment.findCachedViewById(R.id.editorOverlayView) as EditorOverlayView)
            .findCachedView<View>(R.id.editorEffectUndoBtn) as TextView
        // The undo button shows only while something is applied; View.INVISIBLE keeps
        // its layout space.
        view.setVisibility({
            var isVisible = View.VISIBLE
            if (!it) {
                isVisible = View.INVISIBLE
            }
            isVisible
        }())
    }
}
