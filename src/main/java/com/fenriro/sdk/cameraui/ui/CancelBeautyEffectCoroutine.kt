package com.fenriro.sdk.cameraui.ui

/**
 * Drop beauty effect
 */
internal fun CameraViewModel.cancelBeautyEffect() {
    // Disables only when the current effect is the pending one or normalMaskEffect.
    if ((ar_effect.currentEffect == ar_effect.pendingEffect)
        || (ar_effect.currentEffect == ar_effect.normalMaskEffect)) {
        ar_effect.disableEffect()
    }
}
