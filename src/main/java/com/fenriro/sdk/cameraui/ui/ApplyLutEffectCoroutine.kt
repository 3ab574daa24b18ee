package com.fenriro.sdk.cameraui.ui

/**
 * Apply LUT effect to camera
 * Pass null or empty [lutName] to drop LUT effect
 */
internal fun CameraViewModel.applyLutEffect(lutName: String?) {
    // Null and empty names both drop the LUT; only dropping also resets ar_effect.
    if (lutName.isNullOrEmpty()) {
        ar_effect.effectPlayerProvider.provide().applyLut(null)
        ar_effect.reset()
    } else {
        ar_effect.effectPlayerProvider.provide().applyLut(lutName)
    }
}
