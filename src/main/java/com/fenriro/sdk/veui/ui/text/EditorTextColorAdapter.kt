/*
 * Shows a row of color swatches from a list of color resource ids and passes the tapped id to the
 * constructor callback. Each holder turns its id into a color, keeps the id in the view tag for
 * the click handler, and is activated when the id's position equals selectedPosition. Changing
 * selectedPosition does not rebind anything, so the caller has to refresh the items afterwards.
 */
package com.fenriro.sdk.veui.ui.text

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.text.IntDiff
import app.ui.ext.BaseViewHolder
import vendor.sdk.modules.core.ui.setOneFireClickListener
import androidx.core.view.updatePadding
import com.fenriro.sdk.veui.ui.widget.CheckableColorView
import com.selrevel.R

internal class EditorTextColorAdapter(
    private val horizontalPadding: Int,
    private val colorSelectedListener: (color: Int) -> Unit
) : ListAdapter<Int, RecyclerView.ViewHolder>(IntDiff.diffCallback) {
    /**
     * -1 means no swatch is highlighted.
     */
    var selectedPosition = -1

    inner class ColorViewHolder(rootView: View): BaseViewHolder<Int>(rootView){
        init {
            itemView.setOneFireClickListener { colorSelectedListener(it.tag as Int) }
        }

        override fun bind(data: Int) {
            itemView.tag = data
            (itemView as CheckableColorView).also {
                it.color = ContextCompat.getColor(itemView.context, data)
            }
            // indexOf returns the first match, so if an id appears twice only its first position
            // can be highlighted.
            itemView.isActivated = currentList.indexOf(data) == selectedPosition
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ColorViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_text_editor_color, parent, false)
        ).also {
            // Sets only left and right padding; top and bottom keep the layout's values.
            it.itemView.updatePadding(
                horizontalPadding,
                right = horizontalPadding
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)

        holder as ColorViewHolder
        holder.bind(data)
    }

    /**
     * Renamed on the JVM because this name would clash with the setter generated for the public
     * selectedPosition property.
     */
    @JvmName("updateSelectedPosition")
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }
}
