/*
 * Republishes the helper's current camera session as a one-shot event.
 */
package com.fenriro.sdk.cameraui.ui

import app.ui.ext.ConsumableEvent
import kotlinx.coroutines.CoroutineScope

private suspend fun updateCurrentSessionLaunch(scope: CoroutineScope, viewModel: CameraViewModel) {
    // A null session returns early, so the live data keeps its previous value.
    viewModel.sessionLiveData.value = ConsumableEvent(viewModel.cameraSessionHelper.getSession() ?: return)
}
