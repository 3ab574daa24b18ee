/*
 * Switches the screen to the draft-saving state after a 300 ms pause.
 */
package com.fenriro.sdk.veui.ui.editor

import kotlinx.coroutines.delay

internal suspend fun draftSavingNotifyCoroutine(viewModel: EditorViewModel) {
    delay(300)
    viewModel.mScreenState.value = EditorViewModel.ScreenState.DraftSaving
}
