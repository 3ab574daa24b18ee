package com.fenriro.sdk.veui.ui.loading

/**
 * None of the media picked in the gallery could be imported (processSelectedResources).
 */
class VideoImportException : Exception()
