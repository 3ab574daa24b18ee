/*
 * Trim duration limits; durationRange defaults to the min and max video durations, and Range
 * throws if min exceeds max.
 */
package app.editor.drafts

import android.util.Range

internal data class TrimRule(
    val maxVideoDurationMs: Long,
    val minVideoDurationMs: Long,
    val minItemDurationMs: Long,
    val durationRange: Range<Long> = Range(minVideoDurationMs, maxVideoDurationMs)
)
