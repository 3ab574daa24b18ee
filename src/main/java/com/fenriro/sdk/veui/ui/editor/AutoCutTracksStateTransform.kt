/*
 * Applies a download state to a loaded auto-cut track list through the view model's updateTracks.
 * States other than success, such as a list not yet loaded, are returned unchanged.
 */
package com.fenriro.sdk.veui.ui.editor

import app.editor.export.autocut.AutoCutDownloadState
import app.autocut.dialog.AutoCutTracksState

internal class AutoCutTracksStateTransform(private val viewModel: EditorViewModel) {
    suspend fun transform(
        tracks: AutoCutTracksState,
        config: AutoCutDownloadState,
    ): AutoCutTracksState =
        when (tracks) {
            is AutoCutTracksState.Success -> {
                viewModel.updateTracks(config, tracks.listOfTracks)
            }
            else -> tracks
        }
}
