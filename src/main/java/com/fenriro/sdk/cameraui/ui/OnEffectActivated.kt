/*
 * When an effect becomes active, it stops the current background effect and reapplies the checked
 * gallery background.
 */
package com.fenriro.sdk.cameraui.ui

import app.media.effects.EffectParams

internal suspend fun CameraViewModel.onEffectActivated() {
    effectHandlerState.value?.let { handler ->
        handler.stopCommands(EffectParams.NoBackground)
            .takeIf { it.isNotEmpty() }
            ?.let { commands ->
                arEffectHandler.invokeEffectPlayerMethod(commands)
            }
    }

    galleryResources.value
        ?.firstOrNull { it.checked }
        ?.let { res -> applySelectedBackground(res.data) }
}
