/*
 * Removes the video range at the given index from the timeline playlist and republishes the
 * timeline state. It then selects a remaining track and refreshes thumbnails and the duration sum.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.util.Log

fun VideoEditorV2ViewModel.deleteCurrentVideoRange(selectedIndex: Int) {
    Log.d(TAG, "deleteVideo = $selectedIndex")
    AppLogHolder.logger?.log(TAG, "deleteVideo = $selectedIndex")
    val timelineVideoPlaylist = timelineManager.playlist
    val message = "Delete by index = "
    val tag = "TimelineVideoPlaylist"
    Log.d(tag, "$message$selectedIndex")
    AppLogHolder.logger?.log(tag, "$message$selectedIndex")
    val ranges = timelineVideoPlaylist.ranges.toMutableList()
    // With one range or none, nothing is removed, and a single remaining range gets a total of 0.
    if (ranges.size > 1) {
        ranges.removeAt(selectedIndex)
        val newTotalDuration = if (ranges.size > 1) {
            ranges.sumOf { it.timeRangeMs } - ranges.last().endMs + 30
        } else {
            0L
        }
        timelineVideoPlaylist.publishData(
            TimelineState(
                videoRecordRanges = ranges,
                rangeInfos = timelineVideoPlaylist.buildRangeInfos(ranges),
                totalDuration = newTotalDuration
            )
        )
    }

    val tracks = videoRecords
    // The index is clamped, so deleting the final range selects the new last track.
    val index =
        if (selectedIndex <= tracks.lastIndex) selectedIndex else tracks.lastIndex

    selectedRange.value = tracks[index]

    refreshTimelineThumbnails()
    notifyDurationSum()
}
