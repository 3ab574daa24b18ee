/*
 * Lets a view provider hear when the camera is ready or stopped.
 */
package app.camera.control2

import app.media.util.ViewProvider

interface CameraCallbacks : ViewProvider {
    fun onCameraReady()
    fun onCameraStopped()
}
