/*
 * A click handler written as a function type. When the bound view is clicked, it gives the
 * selectable item's color value to its view holder.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.view.View
import com.fenriro.sdk.core.ui.SelectableItem

internal class ColorItemClickListener(
    private val holder: EditorV2TextColorAdapter.ViewHolder,
    private val color: SelectableItem<Int>,
) : (View) -> Unit {

    override fun invoke(view: View) {
        holder.onColorSelected(color.value)
    }
}
