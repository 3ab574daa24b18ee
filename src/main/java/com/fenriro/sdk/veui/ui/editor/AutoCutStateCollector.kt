/*
 * Forwards each emitted auto-cut track state into the view model's live data. postValue lets the
 * flow emit from any thread.
 */
package com.fenriro.sdk.veui.ui.editor

import app.autocut.dialog.AutoCutTracksState
import kotlinx.coroutines.flow.FlowCollector

internal class AutoCutStateCollector(private val viewModel: EditorViewModel) : FlowCollector<AutoCutTracksState> {
    override suspend fun emit(value: AutoCutTracksState) {
        with(viewModel){
            autoCutTracksLiveData.postValue(value)
        }
    }
}
