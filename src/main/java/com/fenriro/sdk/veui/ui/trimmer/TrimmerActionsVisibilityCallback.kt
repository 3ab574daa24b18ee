package com.fenriro.sdk.veui.ui.trimmer

import androidx.lifecycle.MediatorLiveData
import app.media.util.CheckableData
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.domain.TrimmerAction

/**
 * Rebuilds the trimmer action list from the view-model when the observed range is null.
 */
internal class TrimmerActionsVisibilityCallback(
    private val actions: MediatorLiveData<List<CheckableData<TrimmerAction>>?>,
    private val viewModel: VideoTrimmerViewModel
) : (VideoRecordRange?) -> Unit {
    override fun invoke(range: VideoRecordRange?) {
        // A non-null range leaves actions untouched; only a null range rebuilds the list, with
        // false passed in.
        if (range == null) {
            actions.value = viewModel.buildTrimmerActions(false)
        }
    }
}
