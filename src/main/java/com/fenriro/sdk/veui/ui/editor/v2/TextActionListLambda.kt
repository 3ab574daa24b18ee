/*
 * Builds the text action list for a timeline effect and posts it to the given LiveData, where Edit
 * and Delete are enabled only for text effects.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import androidx.lifecycle.MutableLiveData
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import unnamed.TextAction
import unnamed.TimelineEffect

private class TextActionListLambda(private val actions: MutableLiveData<List<TextAction>>) :
    Function1<TimelineEffect, Unit> {

    override fun invoke(textEffect: TimelineEffect) {
        // For stickers or any other non-text effect, Edit and Delete are disabled and marked
        // inactive, which leaves Add as the only usable action.
        val isText = textEffect is ObjectEffect.Text
        // This replaces the previous list through LiveData, so observers see it at once.
        actions.value = listOf(
            TextAction.Add(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_add_text,
                titleRes = com.fenriro.sdk.veui.R.string.text_add,
                enabled = true
            ),
            TextAction.Edit(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_edit_text,
                titleRes = com.fenriro.sdk.veui.R.string.text_edit,
                enabled = isText
            ).apply { isActive = isText },
            TextAction.Delete(
                iconRes = com.fenriro.sdk.veui.R.drawable.ic_delete_red,
                titleRes = com.fenriro.sdk.veui.R.string.text_delete,
                colorRes = com.fenriro.sdk.veui.R.color.activeRed,
                enabled = isText
            ).apply { isActive = isText },
        )
    }
}
