/*
 * Shows a list of SheetItems, each inflated from the layout id that its type() returns through a
 * LayoutTypeFactory. Rows are bound by BindingViewHolder. Clicks go either to the optional
 * ItemClickListener with the row position, or to itemSelectedCallback with the item. The list is
 * replaced as a whole through updateItems.
 */
package app.sheet.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class SheetAdapter(private val itemClickListener: ItemClickListener? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val typeFactory = LayoutTypeFactory()

    /**
     * Read when each holder is created, so it must be set before rows are first laid out for those
     * holders to use it.
     */
    var itemSelectedCallback: ((item: SheetItem) -> Unit)? = null

    var items: List<SheetItem> = arrayListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val _holder = (holder as BindingViewHolder<SheetItem>)
        _holder.bind(items[position])
        // Setting a listener here replaces the root click listener that BindingViewHolder
        // installs, so with an ItemClickListener the itemSelectedCallback does not fire.
        itemClickListener?.let { listener ->
            _holder.itemView.setOnClickListener {
                // Reads the position at click time, because the bound position can go stale;
                // clicks during removal (NO_POSITION) are ignored.
                val pos = _holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) listener.onItemClick(items[pos], pos)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is a layout resource id, as getItemViewType returns.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return BindingViewHolder<SheetItem>(binding, itemSelectedCallback)
    }

    fun updateItems(items: List<SheetItem>) {
        // Copies the list so that later changes to the caller's list do not reach the adapter;
        // every row is then rebound.
        this.items = items.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type(typeFactory)
    }
}
