/*
 * Logs every ViewState the view model emits and switches the editor fragment's views to match.
 * Each branch shows or hides only the views it names. Views it does not name keep whatever
 * visibility the previous state left them, so the screen depends on the sequence of states, not
 * just the current one. Most branches first call hideActionRecyclerViews to reset the pickers
 * before showing their own panel.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.util.Log
import android.view.View
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.AddCaptionsState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.AddColorState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.AddMaskState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.AddStickerState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.AddTextState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.AddTransitionState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.AddVisualState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.DefaultState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.EditAudioState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.EditCaptionsState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.EditColorState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.EditMaskState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.EditTextState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.EditVideoRangesState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.EditVisualState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.EditVolumeState
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.RecordVoiceState
import unnamed.AppLogHolder

internal class ViewStateObserver(private val fragment: VideoEditorV2Fragment) :
    (ViewState) -> Unit {

    override fun invoke(state: ViewState) {
        val logMessage = "Received view state = $state"
        Log.d(TAG, logMessage)
        // The same message goes to Logcat and, only when AppLogHolder holds a non-null logger, to
        // that logger as well.
        AppLogHolder.logger?.log(TAG, logMessage)
        with(fragment.binding) {

            // These local helpers exist only for this call; hide uses INVISIBLE rather than GONE,
            // so hidden views keep their layout space and neighbours do not shift.
            fun View.show() {
                visibility = View.VISIBLE
            }

            fun View.hide() {
                visibility = View.INVISIBLE
            }

            // States not listed fall into the empty else branch and change no views, though they
            // have already been logged.
            when (state) {
                // Restores the main editing screen with the player, top buttons and timeline
                // visible, bottom panels and progress hidden, the overlay on, and any typed text
                // cleared.
                DefaultState -> {
                    fragment.hideActionRecyclerViews()

                    bottomLayout.hide()
                    voiceRecordLayout.hide()
                    progressLayout.hide()
                    playerView.show()
                    topLayout.show()
                    applyBtnContainer.show()
                    topBtnLayout.show()
                    topBtnTrash.show()
                    timelineContainer.show()
                    topBtnInfo.show()

                    timelineContainer.setOverlayVisible(true)

                    fragment.clearTextInput()
                }
                AddStickerState -> {
                    fragment.hideActionRecyclerViews()

                    bottomLayout.show()
                    stickersPickerLayout.show()
                    topLayout.hide()
                }
                // Clearing the input matters because EditTextState fills it only when it is empty,
                // so a new text starts blank.
                AddTextState -> {
                    fragment.hideActionRecyclerViews()

                    progressLayout.hide()
                    topLayout.hide()

                    playerView.show()
                    bottomLayout.show()
                    tabContainer.show()
                    topBtnInfo.show()
                    topBtnLayout.show()
                    timelineContainer.show()
                    applyBtnContainer.show()
                    topBtnTrash.show()

                    fragment.clearTextInput()
                }
                is EditTextState -> {
                    topLayout.hide()
                    playerView.hide()
                    topBtnInfo.hide()
                    applyBtnContainer.hide()
                    topBtnLayout.hide()
                    topBtnTrash.hide()
                    timelineContainer.hide()

                    textEditLayout.show()

                    state.text?.let { editedTextInfo ->
                        // set text only when the input is still empty
                        if (textInput.text.toString().isEmpty()) {
                            textInput.setText(editedTextInfo.text)
                            textInput.setSelection(textInput.length())
                            // Alignment, background fill, color and typeface pickers are restored
                            // from the same text info, and only on that first fill.
                            val textActionsViewState = state.text.textActionsViewState

                            textAlignmentControllerView.setCurrentTextAlignment(textActionsViewState.alignment)
                            textAlignmentControllerView.setTextFillBackground(textActionsViewState.isFillBackground)
                            colorPicker.scrollToPosition(textActionsViewState.selectedColorIndex)
                            typefacePicker.scrollToPosition(textActionsViewState.selectedTypefaceIndex)
                        }
                    }
                    // The keyboard is requested on every EditTextState, even when the input
                    // already held text.
                    fragment.showKeyboard()
                }
                // Only the top bars are hidden here; the pickers and bottom layout keep whatever
                // the previous state set.
                AddCaptionsState -> {
                    topLayout.hide()
                    topBtnInfo.hide()
                    topBtnLayout.hide()
                }
                EditCaptionsState -> {
                    fragment.hideActionRecyclerViews()

                    topLayout.hide()
                    topBtnInfo.show()
                    topBtnLayout.show()
                    bottomLayout.show()
                    clearBtnContainer.show()
                }
                EditVideoRangesState -> {
                    fragment.hideActionRecyclerViews()
                    timelineContainer.setOverlayVisible(true)
                    topBtnInfo.show()
                    bottomLayout.show()
                    effectsPickerLayout.show()
                    topLayout.hide()
                }
                // Only the info button and the timeline overlay change; everything else stays as
                // the previous state left it.
                EditVolumeState -> {
                    topBtnInfo.hide()
                    timelineContainer.setOverlayVisible(false)
                }
                EditAudioState -> {
                    fragment.hideActionRecyclerViews()

                    bottomLayout.show()
                    audioPickerLayout.show()
                    topLayout.hide()
                }
                // Swaps the audio picker for the voice record layout in the bottom panel, without
                // calling hideActionRecyclerViews.
                RecordVoiceState -> {
                    bottomLayout.show()
                    topLayout.hide()
                    audioPickerLayout.hide()
                    voiceRecordLayout.show()
                }
                // The add-effect states share one branch that hides the top buttons and the
                // overlay without touching bottomLayout or topLayout.
                AddColorState,
                is AddVisualState,
                AddMaskState,
                is AddTransitionState -> {
                    fragment.hideActionRecyclerViews()

                    topBtnLayout.hide()
                    topBtnInfo.hide()
                    topBtnTrash.hide()
                    timelineContainer.setOverlayVisible(false)
                }
                is EditColorState,
                EditVisualState,
                EditMaskState,
                -> {
                    // The edit-effect states show the bottom panel with the cancel button and
                    // bring back the top buttons, while keeping the overlay off.
                    fragment.hideActionRecyclerViews()

                    topLayout.hide()
                    bottomLayout.show()
                    cancelBtnContainer.show()
                    topBtnLayout.show()
                    topBtnInfo.show()
                    topBtnTrash.show()
                    timelineContainer.setOverlayVisible(false)
                }
                else -> {
                }
            }
        }
    }

    private companion object {
        /**
         * Logcat and the AppLogHolder logger share this tag.
         */
        const val TAG = "VideoEditorV2"
    }
}
