package vendor.sdk.modules.core.ui

/** The camera's host asks for the camera and microphone permissions. */
interface CameraPermissionRequestHandler {
    fun requestCameraPermissions()
}
