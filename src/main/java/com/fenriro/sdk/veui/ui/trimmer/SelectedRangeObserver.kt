/*
 * Acts as a callback that takes one VideoRecordRange and passes it unchanged to the fragment's
 * timeline container on each call.
 */
package com.fenriro.sdk.veui.ui.trimmer

import com.fenriro.sdk.ve.domain.VideoRecordRange

/**
 * Highlights the selected range on the timeline.
 */
internal class SelectedRangeObserver(private val fragment: VideoTrimmerFragment) :
    (@JvmSuppressWildcards VideoRecordRange) -> Unit {

    override fun invoke(selectedRange: VideoRecordRange) {
        fragment.binding.timelineContainer.setSelectedRange(selectedRange)
    }
}
