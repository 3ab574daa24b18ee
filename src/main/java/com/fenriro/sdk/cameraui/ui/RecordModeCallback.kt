/*
 * Turns an integer record mode into a layout state and publishes it, wrapped in a ConsumableEvent,
 * through the view model.
 */
package com.fenriro.sdk.cameraui.ui

import app.camera.listeners.LayoutState
import app.ui.ext.ConsumableEvent

internal class RecordModeCallback(private val fragment: CameraFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Only 0 (Expanded) and 1 (Collapsed) are valid, and any other value, such as 2, throws
        // IllegalStateException.
        val state = when (value) {
            0 -> LayoutState.Expanded
            1 -> LayoutState.Collapsed
            else -> error("Unknown camera record mode!")
        }
        fragment.cameraViewModel.layoutStateLiveData.setValue(ConsumableEvent(state))
    }
}
