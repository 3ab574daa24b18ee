/*
 * Action that, when run, calls handleCloseRequest on the editor overlay, which it finds through
 * the fragment's cached views.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.veui.ui.widget.EditorOverlayView
import com.selrevel.R

internal class OverlayConfirmCancelAction(private val fragment: EditorFragment) : Function0<Unit> {
    override fun invoke() {
        val fragment = fragment
        (fragment.findCachedViewById(R.id.editorOverlayView) as EditorOverlayView).handleCloseRequest()
    }
}
