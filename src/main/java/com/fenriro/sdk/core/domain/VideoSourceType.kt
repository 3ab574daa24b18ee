/*
 * Lists the five sources a video can come from, with an empty companion object.
 */
package com.fenriro.sdk.core.domain

enum class VideoSourceType {
    CAMERA,
    GALLERY,
    SLIDESHOW,
    CAMERA_SLIDESHOW,
    PIP;

    companion object
}
