/*
 * Clears all drafts through the draft repository once an export reports completion.
 */
package editor.restore

import app.export.ExportCompletionCallback
import app.media.util.DraftRepository

internal class DraftCleanup(
    private val draftManager: DraftRepository
) : ExportCompletionCallback {

    override fun onComplete() {
        draftManager.clearDrafts()
    }
}
