package com.fenriro.android.sdk.camera

/**
 * Parameter of preview quality that controls how output target frame rate is configured in camera
 * capture session
 */
enum class CameraFpsMode {
    /**
     * Choose fixed range of preview capture FPS
     */
    FIXED,

    /**
     * Choose adaptive range of preview capture FPS
     */
    ADAPTIVE;

    /**
     * Empty companion lets extensions be declared on CameraFpsMode itself.
     */
    companion object
}
