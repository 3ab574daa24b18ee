package com.fenriro.sdk.veui.data

/**
 * The trimmer's task was stopped before it finished (VideoTrimmerViewModel.stopTrimming); nothing is
 * shown for it.
 */
class StoppedTrimmerTaskException : Exception()
