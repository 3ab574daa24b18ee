/*
 * Trimmer setup values. The field names mark some values in microseconds and others in
 * milliseconds, so convert units before comparing them.
 */
package app.editor.drafts

import android.net.Uri
import android.util.Range

data class TrimmerParams(
    val totalVideoDurationMicroSec: Long,
    val minItemDurationMicroSec: Long,
    val totalThumbsCount: Int,
    val availableDurationMs: Long,
    val videoPositionRangeMs: Range<Long>,
    val durationScreenScaleMicroSec: Long,
    val videoSourceUri: Uri,
    val lastImageReminderPart: Double
)
