/*
 * A ListAdapter that shows each JallaLioTypeface as a text view drawn in that typeface with its
 * name, and marks one position as activated. A tap passes the tagged item to onTypefaceSelected.
 * The selection changes only through selectTypeface, which takes a position directly and rebinds
 * the old and new rows.
 */
package com.fenriro.android.sdk.ve.timeline.captions.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.BaseViewHolder
import vendor.sdk.modules.core.ui.setOneFireClickListener
import app.jallalio.typeface.JallaLioTypeface
import com.selrevel.R

internal class CaptionsTextTypefaceAdapter(
    private val onTypefaceSelected: (JallaLioTypeface) -> Unit,
) : ListAdapter<JallaLioTypeface, RecyclerView.ViewHolder>(TypefaceDiffCallback()) {

    /**
     * Stays NO_POSITION until selectTypeface is called, so no row is activated until then.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TypefaceViewHolder).bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holderView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_captions_typeface, parent, false)
        return TypefaceViewHolder(holderView)
    }

    inner class TypefaceViewHolder(rootView: View) : BaseViewHolder<JallaLioTypeface>(rootView) {

        init {
            itemView.setOneFireClickListener {
                // The tag is set in bind, so a tap reports the typeface that was last bound to
                // this row.
                val typeface = it.tag as JallaLioTypeface
                onTypefaceSelected(typeface)
            }
        }

        override fun bind(data: JallaLioTypeface) {
            itemView.tag = data
            (itemView as AppCompatTextView).let { textView ->
                textView.typeface = data.typeface
                textView.text = data.name
                // indexOf uses equals, so with equal duplicates only the first copy can be
                // activated.
                textView.isActivated = currentList.indexOf(data) == selectedPosition
            }
        }
    }

    /**
     * The index is not checked against currentList; the caller must pass a valid position in that
     * list.
     */
    fun selectTypeface(typefaceIndex: Int) {
        val oldPosition = this.selectedPosition

        if (oldPosition > RecyclerView.NO_POSITION) {
            notifyItemChanged(oldPosition)
        }

        this.selectedPosition = typefaceIndex
        // Rebinding this row is what shows the activated state, because bind compares against
        // selectedPosition.
        notifyItemChanged(typefaceIndex)
    }

    /**
     * Both checks use equals, so an item whose contents changed counts as a different item and is
     * removed and inserted, not updated in place.
     */
    class TypefaceDiffCallback : DiffUtil.ItemCallback<JallaLioTypeface>() {
        override fun areItemsTheSame(oldItem: JallaLioTypeface, newItem: JallaLioTypeface): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: JallaLioTypeface, newItem: JallaLioTypeface): Boolean {
            return oldItem == newItem
        }
    }
}
