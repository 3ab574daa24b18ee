/*
 * Shows a no-space-left snackbar on the editor parent view once for each emitted error event.
 */
package com.fenriro.sdk.veui.ui.editor

import app.ui.ext.ConsumableEvent
import app.ui.anim.showSnackbar
import com.selrevel.R

internal class NoSpaceLeftObserver(
    private val fragment: EditorFragment
): (ConsumableEvent<EditorViewModel.NoSpaceError>) -> Unit {
    override fun invoke(event: ConsumableEvent<EditorViewModel.NoSpaceError>) {
        // The error payload is never read; the only check is whether the event is still unhandled.
        event.getContentIfNotHandled()?.let {
            showSnackbar(fragment.editorParentView, fragment.getString(R.string.err_no_space_left))
        }
    }
}
