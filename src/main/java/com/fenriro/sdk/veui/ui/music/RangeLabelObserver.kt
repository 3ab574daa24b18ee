/*
 * Shows the trim range length in the duration label and feeds the trimmer its position label text
 * and placement. For a range of 2000..12000 ms, the duration label shows the formatted 10000 ms.
 */
package com.fenriro.sdk.veui.ui.music

import androidx.lifecycle.Observer
import unnamed.DialogEditTrackBinding

internal class RangeLabelObserver(
    private val binding: DialogEditTrackBinding,
    private val sheet: EditTrackBottomSheet,
) : Observer<LongRange> {
    override fun onChanged(value: LongRange) {
        value.also { range ->
            binding.audioDurationTextView.text = sheet.formatDuration(range.last - range.first)
            sheet.binding.run {
                // Mode 1 shows the range start, mode 2 the range end
                val timeText = when (trimmerView.mode) {
                    1 -> sheet.formatDuration(range.first)
                    2 -> sheet.formatDuration(range.last)
                    else -> null
                }

                trimmerView.run {
                    // The label is placed at the vertical offset between the duration label and
                    // the trimmer view; any other mode gives null text.
                    setTrimmerPositionCoordinates(audioDurationTextView.y - y)
                    setTrimmerPositionText(timeText)
                }
            }
        }
    }
}
