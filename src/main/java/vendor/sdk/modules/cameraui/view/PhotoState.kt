package vendor.sdk.modules.cameraui.view

/** The photo capture of the camera's photo mode: Ready to take one, Capturing, Processing the shot. */
sealed class PhotoState {
    object Ready : PhotoState()
    object Capturing : PhotoState()
    object Processing : PhotoState()
}
