/*
 * Merges the auto-cut track list with the current playback state so each track shows whether it is
 * playing. States other than success pass through unchanged.
 */
package com.fenriro.sdk.veui.ui.editor

import app.autocut.dialog.AutoCutDownloadState
import app.autocut.dialog.AutoCutTrackWithState
import app.autocut.dialog.AutoCutTracksState
import com.fenriro.sdk.veui.ui.PlayState

internal object AutoCutMusicStateCombiner {
    fun combine(
        tracks: AutoCutTracksState,
        state: PlayState,
    ): AutoCutTracksState =
        when (tracks) {
            is AutoCutTracksState.Success -> {
                // Every item is rebuilt. A track counts as playing only if its download is
                // accepted and playback is PLAYING or PLAYING_ALONG_WITH_EFFECT, so any other
                // playback state clears all flags.
                AutoCutTracksState.Success(tracks.listOfTracks.map { item ->
                    AutoCutTrackWithState(
                        autoCutTrack = item.autoCutTrack,
                        downloadingState = item.downloadingState,
                        isPlaying = item.downloadingState is AutoCutDownloadState.AcceptedState
                                && (state == PlayState.PLAYING || state == PlayState.PLAYING_ALONG_WITH_EFFECT)
                    )
                })
            }
            else -> tracks
        }
}
