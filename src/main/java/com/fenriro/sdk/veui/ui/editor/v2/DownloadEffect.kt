/*
 * Starts an effect download: the view model extension launches it on its own scope. The manager
 * extension records the effect uri on the mask observer, then loads the effect by id.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.veui.domain.EffectsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun VideoEditorV2ViewModel.downloadEffect(request: EffectDownloadRequest) {
    viewModelScope.launch {
        // viewModelScope is passed on, so work launched by loadEffect is tied to the view model's
        // lifetime.
        effectsManager.downloadEffect(request.effect, viewModelScope)
    }
}

suspend fun EffectsManager.downloadEffect(effect: BaseEffectItem<*>, coroutineScope: CoroutineScope) {
    val message = "Download effect = ${effect.title}"
    Log.d("EffectsManager", message)
    AppLogHolder.logger?.log("EffectsManager", message)
    // The uri is assigned before the load begins.
    maskObserver.maskUri = effect.uri
    effectDataSource.loadEffect(effect.id, coroutineScope)
}
