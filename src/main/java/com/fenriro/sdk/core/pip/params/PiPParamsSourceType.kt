package com.fenriro.sdk.core.pip.params

/**
 * Where a picture-in-picture source comes from: the camera, or an extra source such as a played
 * video.
 */
enum class PiPParamsSourceType {
    CAMERA,
    EXTRA
}
