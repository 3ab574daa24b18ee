/*
 * Handles auto-cut download updates and ignores every update other than a finished download. A
 * finished download becomes the editor's auto-cut music effect, which is stored on the view model
 * and pushed to the player.
 */
package com.fenriro.sdk.veui.ui.editor

import android.net.Uri
import app.video.editor.domain.music.autocut.AutoCutDownloadState
import app.video.editor.ui.screens.autocut.AutoCutTracksState
import app.video.editor.ui.toMusicEffect
import com.fenriro.sdk.core.data.TrackData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.UUID

internal class AutoCutMusicCollector(private val viewModel: EditorViewModel): FlowCollector<AutoCutDownloadState> {
    override suspend fun emit(value: AutoCutDownloadState) {
        if(value is AutoCutDownloadState.Downloaded){
            with(viewModel){
                // The track name is found only when the track list is in its success state. If the
                // list is not loaded or has no matching id, the title is an empty string.
                val trackTitle = autoCutTracksLiveData.value
                    .let { it as? AutoCutTracksState.Success }
                    ?.listOfTracks
                    ?.firstOrNull { it.autoCutTrack.trackId == value.trackId }
                    ?.autoCutTrack?.trackName ?: ""
                // The trackId must parse as a UUID. The music duration is the whole timeline
                // range.
                val musicEffect = TrackData(
                    UUID.fromString(value.trackId),
                    trackTitle,
                    Uri.fromFile(value.file),
                    duration = timelineRange.durationMs
                ).toMusicEffect()
                autoCutMusicEffect = musicEffect
                // Player calls run on the main dispatcher. Media is swapped only while playing,
                // but the player is refreshed either way.
                withContext(Dispatchers.Main){
                    player?.apply {
                        if (isPlaying()) {
                            setMedia(listOf(musicEffect))
                        }
                    }
                    refreshPlayer()
                }
            }
        }
    }
}
