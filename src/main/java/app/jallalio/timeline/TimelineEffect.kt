/*
 * Contract for effects placed on a timeline, with index, start, duration and id.
 */
package app.jallalio.timeline

import android.os.ParcelUuid

interface TimelineEffect {

    val timelineIndex: Int
    val startOnTimelineMs: Long
    val effectDurationMs: Long
    val uuid: ParcelUuid
}
