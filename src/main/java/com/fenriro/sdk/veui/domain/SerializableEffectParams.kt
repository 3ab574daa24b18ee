package com.fenriro.sdk.veui.domain

/**
 * The timeline placement every saved effect (music, object, timed) carries in the session file.
 */
interface SerializableEffectParams {
    val startOnTimelineMs: Long
    val effectDurationMs: Long
}
