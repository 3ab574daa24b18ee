/*
 * Removes the LUT from the effect player, then resets ar_effect.
 */
package com.fenriro.sdk.cameraui.ui

internal fun CameraViewModel.cancelLut() {
    ar_effect.effectPlayerProvider.provide().applyLut(null)
    ar_effect.reset()
}
