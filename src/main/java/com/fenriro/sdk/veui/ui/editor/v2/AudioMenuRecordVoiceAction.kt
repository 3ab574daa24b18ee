/*
 * Hands RecordVoiceState to the view model's viewState through m and does nothing else;
 * ViewStateObserver's RecordVoiceState branch holds the matching view changes.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.RecordVoiceState

internal class AudioMenuRecordVoiceAction(private val fragment: VideoEditorV2Fragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.viewState.m(RecordVoiceState)
    }
}
