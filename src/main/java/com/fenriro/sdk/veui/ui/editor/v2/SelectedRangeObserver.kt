/*
 * Passes each new selected VideoRecordRange to the timeline container; any other value type makes
 * the cast throw.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import com.fenriro.sdk.ve.domain.VideoRecordRange

private class SelectedRangeObserver(private val fragment: VideoEditorV2Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val newRange = value as VideoRecordRange
        val binding = fragment.binding

        binding.timelineContainer.setSelectedRange(newRange)

    }
}
