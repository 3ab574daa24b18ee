/*
 * Turns editor dialog states into wait dialog visibility on the overlay. Save states use the
 * saving style and load states use the loading style. The Exit state leaves the dialog alone,
 * resets the view model state and requests the sound picker.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.veui.ui.widget.EditorWaitDialogState
import kotlinx.coroutines.flow.FlowCollector

internal class WaitDialogStateCollector(
    private val fragment: EditorFragment
) : FlowCollector<EditorViewModel.DialogState> {

    override suspend fun emit(state: EditorViewModel.DialogState) {
        val loading = EditorWaitDialogState.LOADING
        val saving = EditorWaitDialogState.SAVING
        fragment.editorOverlayView.run {
            when(state) {
                EditorViewModel.DialogState.Saving -> setWaitDialogState(true, saving)
                EditorViewModel.DialogState.SaveDone -> setWaitDialogState(false, saving)
                // Reset is written into the view model state before the sound picker is requested.
                EditorViewModel.DialogState.Exit -> {
                    fragment.viewModel.state.value = EditorViewModel.DialogState.Reset
                    fragment.actionCallback?.onSoundPickerRequested()
                }
                EditorViewModel.DialogState.LoadStart,
                EditorViewModel.DialogState.LoadPending -> setWaitDialogState(true, loading)
                // Both Loaded and LoadDone hide the loading dialog; any other state, such as
                // Reset, changes nothing.
                EditorViewModel.DialogState.Loaded,
                EditorViewModel.DialogState.LoadDone -> setWaitDialogState(false, loading)
                else -> Unit
            }
        }
    }
}
