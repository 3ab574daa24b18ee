/*
 * Lists typefaces as text samples, each drawn in its own typeface, with a selected flag per entry.
 * DiffUtil matches entries by descriptor. When only the flag changed, it hands a true payload to
 * the three-argument onBindViewHolder, which then updates just isActivated instead of resetting
 * typeface and text. Clicks pass the descriptor to typefaceClickListener, and the adapter never
 * changes selection itself, so the caller must submit a new list.
 */
package com.fenriro.sdk.veui.ui.captions.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import com.selrevel.R
import unnamed.BindingViewHolder
import com.fenriro.sdk.core.ui.SelectableItem
import unnamed.TypefaceDescriptor

class CaptionsTextTypefaceAdapter(private val typefaceClickListener: (TypefaceDescriptor) -> Unit) :
    ListAdapter<SelectableItem<TypefaceDescriptor>, CaptionsTextTypefaceAdapter.TypefaceViewHolder>(
        TypefaceDiffCallback()
    ) {

    override fun onBindViewHolder(holder: TypefaceViewHolder, position: Int) {
        holder.onBind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypefaceViewHolder {
        return TypefaceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_captions_typeface, parent, false)
        )
    }

    override fun onBindViewHolder(holder: TypefaceViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // An empty payload list means a full bind, which the base class routes to the
            // two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == true) {
            holder.itemView.isActivated = getItem(position).selected
        }
    }

    class TypefaceDiffCallback : DiffUtil.ItemCallback<SelectableItem<TypefaceDescriptor>>() {
        override fun areItemsTheSame(
            oldItem: SelectableItem<TypefaceDescriptor>,
            newItem: SelectableItem<TypefaceDescriptor>
        ): Boolean {
            // Identity ignores the selected flag, so a selection toggle counts as the same item
            // changing rather than a removal plus an insertion.
            return oldItem.item == newItem.item
        }

        override fun areContentsTheSame(
            oldItem: SelectableItem<TypefaceDescriptor>,
            newItem: SelectableItem<TypefaceDescriptor>
        ): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(
            oldItem: SelectableItem<TypefaceDescriptor>,
            newItem: SelectableItem<TypefaceDescriptor>
        ): Any? {
            // Example: same descriptor with selected going from false to true gives true and takes
            // the partial path; any other difference gives null and a full rebind.
            return if (oldItem.selected != newItem.selected) {
                true
            } else {
                null
            }
        }
    }

    inner class TypefaceViewHolder(itemView: View) :
        BindingViewHolder<SelectableItem<TypefaceDescriptor>>(itemView) {

        override fun onBind(data: SelectableItem<TypefaceDescriptor>) {
            itemView.apply {
                // The listener is replaced on every bind because it captures this item's
                // descriptor.
                setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                    typefaceClickListener(data.item)
                }
                with(this as AppCompatTextView) {
                    setTypeface(data.item.typeface)
                    text = data.item.text
                }
                isActivated = data.selected
            }
        }
    }
}
