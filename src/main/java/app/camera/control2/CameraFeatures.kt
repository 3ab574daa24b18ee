/*
 * Reports the set of layout states a camera implementation supports.
 */
package app.camera.control2

import app.camera.listeners.LayoutState

interface CameraFeatures {
    fun getSupportedFeatures() : Set<LayoutState>
}
