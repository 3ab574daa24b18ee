/*
 * Shows a list of color resource ids as checkable swatches and tracks one selected position. A
 * click only reports the tapped color through colorClickListener. The highlight moves only when
 * the caller calls selectFirst, selectColor or setSelectedPosition. Each of those notifies the old
 * and new positions, so bindColor re-evaluates isActivated for both rows.
 */
package com.fenriro.sdk.veui.ui.captions.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.Px
import androidx.recyclerview.widget.ListAdapter
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.ext.setMarginsWithDefaults
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.veui.ui.CaptionsCheckableColorView
import com.selrevel.R
import unnamed.BindingViewHolder
import unnamed.ColorResolver

class CaptionsTextColorAdapter(
    @Px private val itemPadding: Int,
    private val colorClickListener: (Int) -> Unit
) : ListAdapter<Int, CaptionsTextColorAdapter.ColorViewHolder>(ColorDiffCallback) {

    /**
     * -1 means nothing is selected.
     */
    private var selectedPosition = -1

    fun selectFirst() {
        if (currentList.isNotEmpty()) {
            setSelectedPosition(0)
        }
    }

    fun selectColor(@ColorRes color: Int) {
        // A color that is not in the list selects position 0.
        val position = currentList.withIndex().firstOrNull { it.value == color }?.index
        setSelectedPosition(position ?: 0)
    }

    fun setSelectedPosition(position: Int) {
        // The old position is notified before the field changes, so both rows rebind: moving from
        // 2 to 5 rebinds row 2 deactivated and row 5 activated.
        if (selectedPosition > -1) {
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = position
        if (position > -1) {
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bindColor(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        return ColorViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_text_captions_color, parent, false).apply {
                setMarginsWithDefaults(
                    start = itemPadding,
                    end = itemPadding,
                )
            }
        )
    }

    inner class ColorViewHolder(itemView: View) : BindingViewHolder<Any>(itemView) {

        init {
            itemView.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                // The tag holds the color from the latest bind, so a recycled view reports the
                // color it currently shows.
                colorClickListener(it.tag as Int)
            }
        }

        override fun onBind(data: Any) {
            data as Int
            bindColor(data)
        }

        fun bindColor(@ColorRes color: Int) {
            itemView.tag = color
            (itemView as CaptionsCheckableColorView).setColor(ColorResolver.getColor(itemView.context, color))
            // indexOf finds the first match, so when a color appears twice only its first
            // occurrence can show as selected.
            itemView.isActivated = currentList.indexOf(color) == selectedPosition
        }
    }
}
