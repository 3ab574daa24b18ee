/*
 * Implements the auto-cut music repository. It loads the candidate tracks named by the session's
 * saved themes and exposes them and the download progress as state flows. It also runs one track
 * download at a time. tracksState stays Loading until initializeSession finishes. startDownload
 * replaces any running download, and cancelDownload stops it and clears the music both in the
 * editor state and in the session file.
 */
package com.fenriro.sdk.veui.data.autocut

import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import app.editor.export.autocut.AutoCutDownloadState
import app.editor.export.autocut.AutoCutRepository
import app.editor.export.autocut.AutoCutTracksState
import app.editor.drafts.EditorStateHolder
import app.editor.model.EditorSessionHelper
import app.editor.model.toMusicEffectParams
import app.playback.audio.EffectInfo2
import com.fenriro.sdk.ve.data.autocut.AutoCutDataSource
import com.fenriro.sdk.ve.data.autocut.AutoCutThemesRepository
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.SerializableAutoCutTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FenriroAutoCutMusicHelper(
    private val effectsRepository: EditorStateHolder,
    private val sessionHelper: EditorSessionHelper,
    private val dataSource: AutoCutDataSource,
    private val autoCutThemesRepository: AutoCutThemesRepository,
) : AutoCutRepository {

    /**
     * Starts as Loading, and initializeSession ends it in either Idle or Success. Idle covers both
     * the no-session case and a failed fetch.
     */
    private val tracksState = MutableStateFlow<AutoCutTracksState>(AutoCutTracksState.Loading)
    /**
     * Shared by every download job. After a cancel it keeps whatever the stopped job last emitted
     * until a new job emits.
     */
    private val downloadState = MutableStateFlow<AutoCutDownloadState>(AutoCutDownloadState.Idle)

    /**
     * Holds only the latest launched download, so a new or cancelled download can stop the
     * previous one.
     */
    private var downloadJob: Job? = null

    override suspend fun initializeSession() {
        tracksState.emit(AutoCutTracksState.Loading)
        // A null session file or a null themes result sets Idle and returns without any network
        // request.
        val themes = sessionHelper.getSessionFile()?.let { SessionJsonSerializer.readAutoCutThemes(it) } ?: run {
            tracksState.emit(AutoCutTracksState.Idle)
            return
        }
        // The selected track is the first music effect's uuid as a string. It is null when no
        // music is set.
        val selectedTrackId = effectsRepository.getMusic().firstOrNull()?.uuid?.uuid?.toString()
        // Takes at most ten theme track ids. Appending the selected track can make eleven, for
        // example with twelve themes and a selected track outside the first ten.
        val trackIds = themes.themes.map(SerializableAutoCutTheme::trackId).take(10).toMutableList()
        // Request the currently selected track as well if the themes do not contain it
        selectedTrackId?.let { id ->
            if (trackIds.contains(id).not()) trackIds.add(id)
        }
        try {
            val trackResults = dataSource.getTracksFromIds(trackIds).toMutableList()
            // Moves the selected track to index zero so it is listed first. The other tracks keep
            // the order the data source returned.
            trackResults.firstOrNull { it.id == selectedTrackId }?.let { selectedTrack ->
                trackResults.remove(selectedTrack)
                trackResults.add(0, selectedTrack)
            }
            tracksState.emit(AutoCutTracksState.Success(trackResults))
        } catch (e: Exception) {
            // Any exception from the fetch becomes Idle, so observers never see a separate error
            // state.
            tracksState.emit(AutoCutTracksState.Idle)
        }
    }

    override fun downloadStates(): StateFlow<AutoCutDownloadState> = downloadState

    override fun startDownload(coroutineScope: CoroutineScope, trackId: String, urlForDownloading: String) {
        // Cancelling first stops an older flow from emitting into downloadState after the new one
        // starts.
        downloadJob?.cancel()
        downloadJob = coroutineScope.launch {
            autoCutThemesRepository.getAudioTrack(
                trackId = trackId,
                name = urlForDownloading
            ).collect { state ->
                downloadState.emit(state)
            }
        }
    }

    override fun tracksState(): StateFlow<AutoCutTracksState> = tracksState

    override fun cancelDownload() {
        downloadJob?.cancel()
        downloadJob = null
        val emptyTracks = mutableListOf<EffectInfo2?>()
        // The music is cleared in memory here, and the next step saves the same empty state to the
        // session file when one exists.
        effectsRepository.setAudioTracks(emptyTracks)
        sessionHelper.getSessionFile()?.let {
            SessionJsonSerializer.serializeMusicEffects(it, toMusicEffectParams(emptyList<EditorMusicEffect>()))
        }
    }
}
