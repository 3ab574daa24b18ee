package com.fenriro.sdk.veui.data

/**
 * The trimmed clips' total length is outside the trimmer's limits (VideoTrimmerViewModel.trimVideo);
 * TrimmerResultObserver tells the limits in seconds.
 */
class InvalidTrimmerDurationException : Exception()
