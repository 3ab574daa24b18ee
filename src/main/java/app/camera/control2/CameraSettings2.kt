/*
 * Bundles the camera config with the persisted camera preferences.
 */
package app.camera.control2

class CameraSettings2(
    val cameraConfig: CameraConfig,
    val cameraPreference: CameraPreference,
)
