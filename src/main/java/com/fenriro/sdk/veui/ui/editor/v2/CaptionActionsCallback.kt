/*
 * Rebuilds the caption add, edit and delete actions each time the selected effect item changes,
 * enabling edit and delete only for an available item.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import androidx.lifecycle.MutableLiveData
import com.fenriro.sdk.veui.domain.effects.EffectItemUtils
import com.selrevel.R

internal class CaptionActionsCallback(
    private val liveData: MutableLiveData<List<CaptionAction>>
) : (EffectItem?) -> Unit {
    override fun invoke(effectItem: EffectItem?) {
        // A null item counts as unavailable, so edit and delete are disabled when nothing is
        // selected.
        val isAvailable = effectItem?.let {
            EffectItemUtils.isAvailable(it)
        } ?: false
        // Add is always enabled; the availability flag is passed to the edit and delete
        // constructors and also set on their enabled property.
        liveData.value = listOf(
            CaptionAction.Add(R.drawable.ic_add_captions, R.string.captions_action_add, true),
            CaptionAction.Edit(R.drawable.ic_edit_text, R.string.captions_action_edit, isAvailable)
                .apply { enabled = isAvailable },
            CaptionAction.Delete(
                R.drawable.ic_delete_red, R.string.captions_action_delete, R.color.activeRed,
                isAvailable
            ).apply { enabled = isAvailable }
        )
    }
}
