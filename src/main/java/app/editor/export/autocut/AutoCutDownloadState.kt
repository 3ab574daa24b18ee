/*
 * Models the stages of a track download: idle, downloading with a progress value, downloaded to a
 * file, or failed.
 */
package app.editor.export.autocut

import java.io.File

sealed class AutoCutDownloadState {

    object Idle : AutoCutDownloadState()

    class Downloading(
        val trackId: String,
        val progress: Int,
    ) : AutoCutDownloadState()

    class Downloaded(
        val trackId: String,
        val file: File,
    ) : AutoCutDownloadState()

    class Failed(message: String?) : AutoCutDownloadState()
}
