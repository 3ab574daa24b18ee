/*
 * Runs each incoming auto-cut track state through the view model's resolver and re-emits the
 * resolved state on the view model's auto-cut tracks flow.
 */
package com.fenriro.sdk.veui.ui.editor

import app.editor.export.autocut.AutoCutTracksState
import kotlinx.coroutines.flow.FlowCollector

internal class AutoCutTracksCollector(private val viewModel: EditorViewModel) :
    FlowCollector<AutoCutTracksState> {
    override suspend fun emit(value: AutoCutTracksState) = collectTrack(value)

    private suspend fun collectTrack(tracks: AutoCutTracksState) {
        viewModel.autoCutTracksFlow.emit(viewModel.resolveEditorTracks(tracks))
    }
}
