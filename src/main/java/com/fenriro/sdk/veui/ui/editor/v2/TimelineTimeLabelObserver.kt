/*
 * Updates the timeline time label from a TimelineTimeState: the timeline container formats the
 * time, and the text color shows whether the state is valid.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import com.selrevel.R
import unnamed.TimelineTimeState

internal class TimelineTimeLabelObserver(private val fragment: VideoEditorV2Fragment) :
    (TimelineTimeState) -> Unit {

    override fun invoke(state: TimelineTimeState) {
        val timelineContainer = fragment.binding.timelineContainer
        val time = state.time
        val timeText = timelineContainer.binding.timeText
        timeText.text = timelineContainer.formatTime(time)
        // Valid times use scorpion and invalid ones torch_red, and the color is set on every
        // update so it never stays stale.
        if (state.isValid) {
            timeText.setTextColor(timeText.resources.getColor(R.color.scorpion))
        } else {
            timeText.setTextColor(timeText.resources.getColor(R.color.torch_red))
        }
    }
}
