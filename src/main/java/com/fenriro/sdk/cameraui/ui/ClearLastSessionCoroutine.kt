package com.fenriro.sdk.cameraui.ui

import app.camera.control2.CameraBrightness
import app.ui.ext.ConsumableEvent

/**
 * Clear the last camera session and notify observers about it.
 */
internal fun CameraViewModel.clearLastSession() {
    // Brightness returns to 0 before the session is cleared, and observers are notified last.
    CameraBrightness.brightness = 0.0f
    cameraSessionHelper.clearSession()
    sessionClearedEvent.j(ConsumableEvent(Unit))
}
