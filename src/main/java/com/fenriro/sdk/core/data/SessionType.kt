package com.fenriro.sdk.core.data

/** Where an editing session was started from. */
enum class SessionType {
    CAMERA,
    TRIMMER,
    EDITOR,
    RESTORED_SESSION
}
