package com.fenriro.sdk.types;

/**
 * Channel order of a processed image.
 */
public enum PixelFormat {
    RGB,
    RGBA,
    BGR,
    BGRA,
    ARGB
}
