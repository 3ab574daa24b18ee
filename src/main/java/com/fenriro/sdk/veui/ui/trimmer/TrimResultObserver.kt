/*
 * Refreshes the timeline's total and the trimmer's total-time label from each duration result.
 */
package com.fenriro.sdk.veui.ui.trimmer

import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerViewModel.DurationResult

class TrimResultObserver(
    private val fragment: VideoTrimmerFragment
) : (DurationResult) -> Unit {
    override fun invoke(result: DurationResult) {
        with(fragment.binding) {
            // Sums every entry of durationList, e.g. 1000 and 2500 give 3500; the label below uses
            // changedVideoDurationMs instead.
            timelineContainer.updateTotalDuration(
                result.durationList.sum()
            )
            singleTrimmerTotalTimeView.text = fragment.timeFormatter.format(result.changedVideoDurationMs)
        }
    }
}
