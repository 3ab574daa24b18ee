/*
 * A no-argument action that picks the draft to save, creating one when the draft is new, stores
 * the video ranges, then passes the forceSave flag and that draft to the callback.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.ve.domain.VideoRangeList

internal class UpdateDraftAction constructor(
    private val viewModel: EditorViewModel,
    private val videoRanges: VideoRangeList,
    private val callback: (Boolean, Draft) -> Unit,
    private val forceSave: Boolean
) : () -> Unit {
    override fun invoke() {
        val current = if (viewModel.isNewDraft()) {
            viewModel.createDraft()
        } else {
            viewModel.currentDraft()
        }

        viewModel.saveVideoRanges(videoRanges)
        callback(forceSave, current)
    }

}
