package com.fenriro.sdk.veui.ui.trimmer

import androidx.lifecycle.MediatorLiveData
import app.media.util.CheckableData
import com.fenriro.sdk.veui.domain.TrimmerAction

/**
 * Updates the checked state of the trimmer actions: [TrimmerAction.SPLIT] follows the
 * split-availability flag, [TrimmerAction.DELETE] needs more than one range, all others are checked.
 */
internal class TrimmerActionsTransformCallback(
    private val actions: MediatorLiveData<List<CheckableData<TrimmerAction>>?>,
    private val viewModel: VideoTrimmerViewModel
) : (Boolean) -> Unit {
    override fun invoke(splitAvailable: Boolean) {
        // A null list stays null, and each item keeps its data and position.
        actions.value = actions.value?.map { checkable ->
            val checked = when (checkable.data) {
                TrimmerAction.SPLIT -> splitAvailable
                // Missing timeline data counts as zero ranges, so a single range leaves DELETE
                // unchecked.
                TrimmerAction.DELETE -> (viewModel.timelineData.value?.ranges?.size ?: 0) > 1
                else -> true
            }
            checkable.copy(checked = checked)
        }
    }
}
