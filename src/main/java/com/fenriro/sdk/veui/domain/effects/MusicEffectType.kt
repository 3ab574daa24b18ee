package com.fenriro.sdk.veui.domain.effects

/**
 * Where a music effect's sound comes from: a picked track, a voice-over, the camera's own sound or
 * a sound effect. Sessions and exports store it by name.
 */
enum class MusicEffectType {
    TRACK,
    VOICE,
    CAMERA_TRACK,
    EFFECT
}
