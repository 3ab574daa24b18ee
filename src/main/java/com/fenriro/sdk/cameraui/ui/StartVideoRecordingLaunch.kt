/*
 * Prepares the current effect for recording: it copies the effect's stop threshold into the view
 * model when one exists, then sends interactive commands built from the resolved image state.
 */
package com.fenriro.sdk.cameraui.ui

import kotlinx.coroutines.CoroutineScope

private suspend fun startVideoRecordingLaunch(scope: CoroutineScope, viewModel: CameraViewModel) {
    // Nothing happens when no effect player is available.
    val effectPlayer = viewModel.effectPlayerProvider.get() ?: return
    // Remember the effect's own stop threshold before recording begins
    if (effectPlayer.effectInfo.hasStopThreshold) {
        viewModel.stopThreshold = effectPlayer.effectInfo.stopThreshold
    }
    viewModel.arEffectHandler.invokeEffectPlayerMethod(
        effectPlayer.interactiveCommands(viewModel.resolveImageState(effectPlayer))
    )
}
