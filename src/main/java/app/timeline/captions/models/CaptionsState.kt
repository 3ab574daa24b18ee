package app.timeline.captions.models

/**
 * What the captions sheet shows: the progress of a running upload, a note that no speech was
 * found, the captions list with its buttons (Default), the language list, or the style controls.
 */
sealed class CaptionsState {
    data class Progress(val progress: Int) : CaptionsState()
    object NoSpeech : CaptionsState()
    object Default : CaptionsState()
    object ChangeLanguage : CaptionsState()
    object ChangeStyle : CaptionsState()
}
