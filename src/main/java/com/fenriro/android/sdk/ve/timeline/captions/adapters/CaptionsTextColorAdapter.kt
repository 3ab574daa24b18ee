/*
 * A ListAdapter of colour resource ids that draws each one as a CaptionsCheckableColorView and
 * marks one position as activated. A tap does not change the selection; it passes the tapped
 * resource to onColorSelected. The selection changes only through selectColor, which rebinds the
 * old and new rows. getCheckedColor reads the colour at selectedPosition.
 */
package com.fenriro.android.sdk.ve.timeline.captions.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenriro.android.sdk.ve.timeline.captions.CaptionsCheckableColorView
import app.media.editor.timeline.captions.ui.panel.items.IntDiffCallbacks
import app.ui.ext.BaseViewHolder
import com.fenriro.sdk.core.ui.ext.setMarginsWithDefaults as setMargins
import vendor.sdk.modules.core.ui.setOneFireClickListener
import com.selrevel.R

internal class CaptionsTextColorAdapter(
    private val itemPadding: Int,
    private val onColorSelected: (Int) -> Unit
) : ListAdapter<Int, RecyclerView.ViewHolder>(IntDiffCallbacks.intDiffCallback) {

    /**
     * Stays NO_POSITION (-1) until selectColor runs, so getCheckedColor needs selectColor to be
     * called first.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    fun selectColor(@ColorRes color: Int) {
        // Если цвет не найден в списке, выбирается первая позиция
        val newPosition = currentList.withIndex().firstOrNull { it.value == color }?.index ?: 0
        val oldPosition = this.selectedPosition

        // The old row is rebound only if a position was selected, so it can drop its activated
        // state.
        if (oldPosition > RecyclerView.NO_POSITION) {
            notifyItemChanged(oldPosition)
        }

        this.selectedPosition = newPosition
        notifyItemChanged(newPosition)
    }

    /** The colour resource at the selected position (the sheet's style reads it). */
    fun getCheckedColor(): Int = currentList[selectedPosition]

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ColorViewHolder).bindColor(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holderView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_text_captions_color, parent, false)
        // itemPadding is applied as margins on every item before its holder is created.
        holderView.setMargins(itemPadding, right = itemPadding)

        return ColorViewHolder(holderView)
    }

    inner class ColorViewHolder(rootView: View) : BaseViewHolder<Int>(rootView) {

        init {
            itemView.setOneFireClickListener {
                // The tag is set in bindColor, so a tap reports the colour that was last bound to
                // this view.
                onColorSelected(it.tag as Int)
            }
        }

        fun bindColor(@ColorRes color: Int) {
            itemView.tag = color

            (itemView as CaptionsCheckableColorView)
                .color = ContextCompat.getColor(itemView.context, color)

            // indexOf returns the first match, so with duplicate colours only the first copy's
            // index is compared.
            itemView.isActivated = currentList.indexOf(color) == selectedPosition
        }

        override fun bind(data: Int) {
            bindColor(data)
        }
    }
}
