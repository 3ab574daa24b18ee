package com.fenriro.sdk.veui.ui.widget.timeline

/**
 * Events resulting from Timeline gestures.
 */
internal enum class TimelineAction {
    /**
     * Reordering these constants changes their ordinal values and compareTo results.
     */
    EFFECT_DRAG,
    VIDEO_DRAG,
    SCALE
}
