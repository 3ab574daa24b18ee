package com.fenriro.sdk.cameraui.ui

/**
 * Set LUT effect intensity
 */
internal fun CameraViewModel.applyLutEffectIntensity(intensity: Float) {
    // The intensity is passed through as is; no range is enforced here.
    ar_effect.effectPlayerProvider.provide().setLutIntensity(intensity)
}
