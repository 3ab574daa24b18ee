/*
 * Lists typefaces as text items, each drawn in its own typeface with its name as the label, and
 * passes the tapped typeface object to the constructor callback. The holder keeps the bound
 * typeface in the view tag, so the click handler set once in init reports whichever item is bound
 * at the time of the tap, even after recycling. An item is activated when its position equals
 * selectedPosition, and it needs a rebind after that value changes.
 */
package com.fenriro.sdk.veui.ui.text

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.text.ItemDiff
import app.ui.ext.BaseViewHolder
import vendor.sdk.modules.core.ui.setOneFireClickListener
import app.jallalio.typeface.JallaLioTypeface
import com.selrevel.R

internal class EditorTextTypefaceAdapter(private val typefaceSelectedListener: (typeface: JallaLioTypeface) -> Unit) :
    ListAdapter<JallaLioTypeface, RecyclerView.ViewHolder>(ItemDiff.diffCallback) {

    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TypefaceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_text_editor_typeface, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)

        (holder as TypefaceViewHolder).bind(data)
    }

    @JvmName("updateSelectedPosition")
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    inner class TypefaceViewHolder(rootView: View): BaseViewHolder<JallaLioTypeface>(rootView) {
        init {
            // Reads the tag instead of capturing a value because the holder is reused for
            // different items.
            itemView.setOneFireClickListener { typefaceSelectedListener(it.tag as JallaLioTypeface) }
        }

        override fun bind(data: JallaLioTypeface) {
            itemView.tag = data
            (itemView as AppCompatTextView).also {
                it.typeface = data.typeface
                it.text = data.name
                // Matching goes through indexOf and the typeface's equality; a selectedPosition
                // outside the list leaves every item unactivated.
                it.isActivated = currentList.indexOf(data) == selectedPosition
            }
        }
    }
}
