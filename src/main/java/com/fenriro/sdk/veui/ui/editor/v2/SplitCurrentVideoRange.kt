/*
 * Splits a range at the player position, and on success selects the next range, pauses, and
 * refreshes totals and thumbnails.
 */
package com.fenriro.sdk.veui.ui.editor.v2

private fun VideoEditorV2ViewModel.splitCurrentVideoRange(videoRangeIndex: Int) {
    val splitIndex = videoRangeIndex
    if (timelineManager.trySplit(videoRangeIndex, getPlayerPositionMs())) {
        selectedRange.value = videoRecords[splitIndex + 1]
        pauseVideo()
        notifyDurationSum()
        refreshTimelineThumbnails()
    }
}
