package com.fenriro.sdk.utils;

/**
 * Marks who gives a FullImageData's camera image back once the player is done with it.
 */
public interface ImageReleaser {
}
