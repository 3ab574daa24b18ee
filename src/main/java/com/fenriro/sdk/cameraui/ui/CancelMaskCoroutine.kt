package com.fenriro.sdk.cameraui.ui

/**
 * Drop mask (disable effect)
 */
internal fun CameraViewModel.cancelMask() {
    // Unlike cancelBeautyEffect, this disables whatever effect is current.
    ar_effect.disableEffect()
}
