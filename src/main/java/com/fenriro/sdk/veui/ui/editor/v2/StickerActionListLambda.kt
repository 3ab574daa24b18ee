/*
 * Builds the sticker action list for a timeline effect and posts it to the given LiveData, where
 * Add always works and Replace and Delete require a sticker.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import androidx.lifecycle.MutableLiveData
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import unnamed.StickerAction
import unnamed.TimelineEffect

private class StickerActionListLambda(private val actions: MutableLiveData<List<StickerAction>>) :
    Function1<TimelineEffect, Unit> {

    override fun invoke(stickerEffect: TimelineEffect) {
        // Any effect that is not a Sticker, including text, counts as false, so Replace and Delete
        // get both enabled and isActive set to false.
        val isSticker = stickerEffect is ObjectEffect.Sticker
        // Setting value replaces the whole list and must happen on the main thread.
        actions.value = listOf(
            StickerAction.Add(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_v2_stickers,
                titleRes = com.fenriro.sdk.veui.R.string.stickers_add,
                enabled = true
            ),
            StickerAction.Replace(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_replace,
                titleRes = com.fenriro.sdk.veui.R.string.stickers_replace,
                enabled = isSticker
            ).apply { isActive = isSticker },
            StickerAction.Delete(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_delete_red,
                titleRes = com.fenriro.sdk.veui.R.string.stickers_delete,
                colorRes = com.fenriro.sdk.veui.R.color.activeRed,
                enabled = isSticker
            ).apply { isActive = isSticker },
        )
    }
}
