/*
 * Contract for getting a CameraController and for clearing it.
 */
package app.camera.control

interface SdkManagerProvider {
    fun provide(): CameraController
    fun clear()
}
