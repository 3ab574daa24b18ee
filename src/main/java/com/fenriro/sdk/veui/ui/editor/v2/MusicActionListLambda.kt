/*
 * Builds the fixed list of music actions for a timeline effect and posts it to the given LiveData,
 * replacing the previous list.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import androidx.lifecycle.MutableLiveData
import unnamed.MusicAction
import unnamed.TimelineEffect

private class MusicActionListLambda(private val actions: MutableLiveData<List<MusicAction>>) :
    Function1<TimelineEffect, Unit> {

    /**
     * The effect argument is never read, so every music effect yields the same five actions in the
     * same order.
     */
    override fun invoke(musicEffect: TimelineEffect) {
        // Assigning value goes through LiveData.setValue, so this must run on the main thread, and
        // observers see the new list at once.
        actions.value = listOf(
            MusicAction.Add(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_add_track,
                titleRes = com.fenriro.sdk.veui.R.string.music_add
            ),
            MusicAction.Adjust(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_adjust,
                titleRes = com.fenriro.sdk.veui.R.string.music_adjust
            ),
            MusicAction.Volume(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_edit_volume,
                titleRes = com.fenriro.sdk.veui.R.string.music_volume
            ),
            MusicAction.Replace(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_replace,
                titleRes = com.fenriro.sdk.veui.R.string.music_replace
            ),
            MusicAction.Delete(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_delete_red,
                titleRes = com.fenriro.sdk.veui.R.string.music_delete,
                colorRes = com.fenriro.sdk.veui.R.color.activeRed
            ),
        )
    }
}
