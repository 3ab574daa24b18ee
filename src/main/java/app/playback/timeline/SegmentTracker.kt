/*
 * Holds a Context plus mutable sample-time and segment lists, both starting empty.
 */
package app.playback.timeline

import android.content.Context

class SegmentTracker(val context: Context) {

    var sampleTimes: List<Long> = emptyList()
    var segments: List<Segment2> = emptyList()
}
