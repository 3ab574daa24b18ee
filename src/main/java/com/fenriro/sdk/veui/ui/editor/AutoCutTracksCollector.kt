package com.fenriro.sdk.veui.ui.editor

import app.video.editor.domain.music.autocut.AutoCutTracksResult
import kotlinx.coroutines.flow.FlowCollector

internal class AutoCutTracksCollector(private val viewModel: EditorViewModel) :
    FlowCollector<AutoCutTracksResult> {
    override suspend fun emit(value: AutoCutTracksResult) = collectTrack(value)

    private suspend fun collectTrack(tracks: AutoCutTracksResult) {
        // Each result is mapped through resolveEditorTracks before it is re-emitted to
        // autoCutTracksFlow.
        viewModel.autoCutTracksFlow.emit(viewModel.resolveEditorTracks(tracks))
    }
}
