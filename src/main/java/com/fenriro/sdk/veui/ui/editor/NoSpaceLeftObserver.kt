package com.fenriro.sdk.veui.ui.editor

import app.ui.ext.ConsumableEvent
import app.core.ui.ext.showSnackbar
import com.selrevel.R

internal class NoSpaceLeftObserver(
    private val fragment: EditorFragment
): (event: ConsumableEvent<EditorViewModel.NoSpaceError>) -> Unit {
    override fun invoke(event: ConsumableEvent<EditorViewModel.NoSpaceError>) {
        // The snackbar shows only when the event yields content, so a consumed event is not shown
        // again.
        event.getContentIfNotHandled()?.let {
            fragment.editorParentView.showSnackbar(fragment.getString(R.string.err_no_space_left))
        }
    }
}
