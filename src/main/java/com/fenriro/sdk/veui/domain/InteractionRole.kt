package com.fenriro.sdk.veui.domain

/**
 * Who looks at an interaction on a video: its author edits it (the question field), a viewer
 * answers it.
 */
enum class InteractionRole {
    AUTHOR,
    VIEWER
}
