/*
 * Records caption text edits: each instance ties one view holder to one caption item, and every
 * string it receives is written into the holder's texts under that item's id.
 */
package com.fenriro.sdk.veui.ui.captions.adapters

import unnamed.CaptionTextItem
import com.fenriro.sdk.core.ui.SelectableItem

/**
 * Stores the text it is invoked with in the [CaptionsEditingAdapter.ItemViewHolder.texts] map,
 * keyed by the id of the given caption item.
 *
 * @param holder The [CaptionsEditingAdapter.ItemViewHolder] whose texts map is updated.
 * @param item The `SelectableItem<CaptionTextItem>` whose id is used as the key.
 */
internal class CaptionTextChangeListener(
    private val holder: CaptionsEditingAdapter.ItemViewHolder,
    private val item: SelectableItem<CaptionTextItem>,
) : Function1<String, Unit> {

    /**
     * Stores [p1] in the holder's texts map under the id of the associated caption item.
     *
     * @param p1 The new text.
     */
    override fun invoke(p1: String) {
        // A later call for the same id overwrites the earlier text, so only the latest edit per
        // caption is kept.
        holder.texts[item.item.id] = p1
    }
}
