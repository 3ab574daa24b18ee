package com.fenriro.sdk.veui.ui.trimmer

/**
 * The trimmer's limits: the clips' total length must lie within [minDurationMs]..[maxDurationMs],
 * and a trimmed clip is at least [frameIntervalMs] long (one thumbnail of the trim view).
 */
data class TrimmerParams(
    val minDurationMs: Long,
    val maxDurationMs: Long,
    val frameIntervalMs: Long
)
