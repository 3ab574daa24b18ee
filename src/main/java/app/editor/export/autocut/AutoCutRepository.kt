/*
 * Declares the Auto Cut data contract: session setup, track list state exposed as a StateFlow, and
 * download start and cancel, with download states broadcast as a SharedFlow.
 */
package app.editor.export.autocut

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface AutoCutRepository {

    suspend fun initializeSession()

    fun downloadStates(): SharedFlow<AutoCutDownloadState>

    fun cancelDownload()

    fun tracksState(): StateFlow<AutoCutTracksState>

    fun startDownload(downloadScope: CoroutineScope, trackId: String, trackUrl: String)
}
