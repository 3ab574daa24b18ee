package com.fenriro.sdk.core.params

/** Pixel layout of an image buffer handed to or read from the renderer. */
enum class PixelFormatType {
    RGB,
    RGBA,
    RGBA_8888,
    BGR,
    BGRA,
    ARGB
}
