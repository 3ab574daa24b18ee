/*
 * A video import's outcome: success with the imported Uri, loading, failure, or cancellation.
 */
package app.editor.drafts

import android.net.Uri

sealed class VideoImportResult {
    data class Success(val uri: Uri) : VideoImportResult()

    object Loading : VideoImportResult()

    object Failure : VideoImportResult()

    object Cancelled : VideoImportResult()
}
