/*
 * Builds the trimmer action list for the selected video range and posts it to the given LiveData,
 * where only Delete depends on the range.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import androidx.lifecycle.MutableLiveData
import com.fenriro.sdk.ve.domain.VideoRecordRange
import unnamed.TrimmerAction

private class TrimmerActionListLambda(private val actions: MutableLiveData<List<TrimmerAction>>) :
    Function1<VideoRecordRange?, Unit> {

    /**
     * A null range means nothing is selected, so Delete is disabled and inactive, while Split,
     * Volume, Speed and Crop are built the same way regardless.
     */
    override fun invoke(selectedRange: VideoRecordRange?) {
        // Split is always marked active, and the others keep whatever isActive default their
        // action classes give them.
        actions.value = listOf(
            TrimmerAction.Split(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_split,
                titleRes = com.fenriro.sdk.veui.R.string.edit_split
            ).apply { isActive = true },
            TrimmerAction.Volume(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_edit_volume,
                titleRes = com.fenriro.sdk.veui.R.string.edit_volume
            ),
            TrimmerAction.Speed(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_v2_speed,
                titleRes = com.fenriro.sdk.veui.R.string.menu_item_speed
            ),
            TrimmerAction.Crop(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_v2_crop,
                titleRes = com.fenriro.sdk.veui.R.string.menu_item_crop
            ),
            TrimmerAction.Delete(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_delete_red,
                titleRes = com.fenriro.sdk.veui.R.string.edit_delete,
                colorRes = com.fenriro.sdk.veui.R.color.activeRed,
                enabled = selectedRange != null
            ).apply { isActive = selectedRange != null },
        )
    }
}
