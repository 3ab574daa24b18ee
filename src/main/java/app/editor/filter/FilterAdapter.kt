/*
 * Shows each FilterPreview in items as a row inflated from image_filter_view_item, with its name
 * and bitmap. RecyclerView sizes the list from items.size, builds a FilterViewHolder per row, and
 * binds position n to items[n]. Each row gets a FilterItemClickListener holding this adapter and
 * that position.
 */
package app.editor.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.databinding.ImageFilterViewItemBinding
import com.selrevel.R

class FilterAdapter constructor(val listener: FilterListener, context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var items = ArrayList<FilterPreview>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate<ImageFilterViewItemBinding>(inflater, R.layout.image_filter_view_item, parent, false)
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FilterViewHolder
        // Holders are marked non-recyclable, so RecyclerView does not reuse them for other
        // positions.
        viewHolder.setIsRecyclable(false)
        viewHolder.filterName.text = items[position].name
        viewHolder.filterImage.source.setImageBitmap(items[position].bitmap)
        viewHolder.container.setOnClickListener(FilterItemClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
