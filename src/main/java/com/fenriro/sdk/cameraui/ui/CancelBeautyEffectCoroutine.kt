/*
 * Disables the AR effect only when the current effect is the pending one or the normal mask.
 */
package com.fenriro.sdk.cameraui.ui

/**
 * Drop beauty effect
 */
internal fun CameraViewModel.cancelBeautyEffect() {
    if ((arEffectHandler.currentEffect == arEffectHandler.pendingEffect)
        || (arEffectHandler.currentEffect == arEffectHandler.normalMaskEffect)) {
        arEffectHandler.disableEffect()
    }
}
