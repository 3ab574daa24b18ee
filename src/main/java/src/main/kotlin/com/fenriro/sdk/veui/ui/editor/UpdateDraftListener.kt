/*
 * Receives the forceSave flag and hands the draft update, with its ranges and callback, to the
 * view model's runOnMain as an UpdateDraftAction.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.ve.domain.VideoRangeList

internal class UpdateDraftListener constructor(
    private val viewModel: EditorViewModel,
    private val videoRanges: VideoRangeList,
    private val callback: (Boolean, Draft) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(forceSave: Boolean) {
        viewModel.runOnMain(UpdateDraftAction(viewModel, videoRanges, callback, forceSave))
    }

}
