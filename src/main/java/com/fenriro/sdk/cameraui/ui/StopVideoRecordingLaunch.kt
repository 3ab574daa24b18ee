/*
 * When an effect player is available, sends it playback commands built from the resolved image
 * state as recording stops.
 */
package com.fenriro.sdk.cameraui.ui

import kotlinx.coroutines.CoroutineScope

private suspend fun stopVideoRecordingLaunch(scope: CoroutineScope, viewModel: CameraViewModel) {
    val effectPlayer = viewModel.effectPlayerProvider.get() ?: return
    viewModel.arEffectHandler.invokeEffectPlayerMethod(
        effectPlayer.playbackCommands(viewModel.resolveImageState(effectPlayer))
    )
}
