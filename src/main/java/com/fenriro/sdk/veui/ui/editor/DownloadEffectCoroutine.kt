/*
 * Starts downloading an effect only if its title is not already selected, adding the title to the
 * selection before launching the download on the main dispatcher.
 */
package com.fenriro.sdk.veui.ui.editor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.media.Dispatchers
import gl.render.Effect as Effect2

internal fun downloadEffectCoroutine(viewModel: EditorViewModel, effect: Effect2) {
    val handler = viewModel.mEffectHandler
    val title = effect.title
    val scope = viewModel.viewModelScope
    if (title !in handler.getSelectedNames()) {
        handler.selectedNamesLiveData.value = handler.getSelectedNames() + title
        scope.launch(Dispatchers.mainDispatcher()) {
            handler.downloadEffect(title)
        }
    }
}
