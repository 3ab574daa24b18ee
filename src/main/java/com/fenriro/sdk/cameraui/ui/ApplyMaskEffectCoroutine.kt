package com.fenriro.sdk.cameraui.ui

import com.fenriro.sdk.alvevo.data.source.model.ArEffect

/**
 * Apply AR [effect] (aka mask) to camera
 */
internal fun CameraViewModel.applyMaskEffect(effect: ArEffect) {
    // Delegates to ar_effect without comparing against the effect already applied.
    arEffectHandler.applyEffect(effect)
}
