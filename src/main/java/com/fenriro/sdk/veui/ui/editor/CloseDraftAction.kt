/*
 * Closes the current draft by launching closeDraftCoroutine in the view model scope on the default
 * dispatcher, and keeps the job in closeDraftJob.
 */
package com.fenriro.sdk.veui.ui.editor

import androidx.lifecycle.viewModelScope
import app.media.Dispatchers
import kotlinx.coroutines.launch

internal class CloseDraftAction(
    private val fragment: EditorFragment
): (withVideoExport: Boolean) -> Unit {
    override fun invoke(withVideoExport: Boolean): Unit = fragment.run { viewModel.run {
        // When export is requested, the draft is discarded synchronously before the coroutine
        // starts.
        if (withVideoExport) discardDraft()

        closeDraftJob = viewModelScope.launch(Dispatchers.defaultDispatcher()) {
            closeDraftCoroutine(withVideoExport = withVideoExport)
        }
    } }
}
