package com.fenriro.sdk.veui.data

/**
 * The session's folder has no room for the media being imported (processSelectedResources).
 */
class NoSpaceLeftException : Exception()
