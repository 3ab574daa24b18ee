/*
 * Binds SelectableItem wrappers to rows through ListAdapter: submitted lists are diffed by
 * SelectableItemDiff, each holder writes a name and selection state, and a click passes the whole
 * wrapper back.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.ext.BaseViewHolder
import com.fenriro.sdk.core.render.text.TextStyleGroup
import com.fenriro.sdk.core.ui.SelectableItem
import com.selrevel.R

/**
 * The text style sheet's row of style groups: each group shows its name, the selected one marked;
 * a tapped row is handed to [onItemClick].
 */
class SelectableAdapter(
    private val onItemClick: (SelectableItem<*>) -> Unit
) : ListAdapter<SelectableItem<*>, SelectableAdapter.ItemViewHolder>(SelectableItemDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_text_style_group, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ItemViewHolder(view: View) : BaseViewHolder<SelectableItem<*>>(view) {
        private val nameView: TextView = view.findViewById(R.id.text_style_group_name)

        override fun bind(item: SelectableItem<*>) {
            val group = item.item
            // Only a TextStyleGroup has a string resource for its name; any other wrapped value
            // falls back to its toString().
            nameView.text = if (group is TextStyleGroup) itemView.context.getString(group.textResId) else group.toString()
            nameView.isSelected = item.isSelected
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            itemView.setOnClickListener { onItemClick(item) }
        }
    }

    class SelectableItemDiff : DiffUtil.ItemCallback<SelectableItem<*>>() {
        /**
         * Rows match by the wrapped value, so a new wrapper around the same value counts as the
         * same row and is rebound only when the wrappers are not equal.
         */
        override fun areItemsTheSame(oldItem: SelectableItem<*>, newItem: SelectableItem<*>): Boolean =
            oldItem.item == newItem.item

        override fun areContentsTheSame(oldItem: SelectableItem<*>, newItem: SelectableItem<*>): Boolean =
            oldItem == newItem
    }
}
