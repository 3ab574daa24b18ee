/*
 * Shows a list of CategoriesFilter rows, each with the same name in two text views plus an icon.
 * An available row shows the second text and the icon, and any other row shows the first text.
 * Every bind gives both texts click listeners built from the adapter, the item and the holder.
 * Only the visible text can take a tap, so it decides whether the tap goes to the select handler
 * or the unselect handler.
 */
package app.norveza.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTitleDescriptionBinding
import com.selrevel.R
import com.selrevel.datasource.api.data.profile.CategoriesFilter

class CategoriesAdapter(
    val itemList: ArrayList<CategoriesFilter>,
    val listener: CategoryListener,
    val initialPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val maxVisible: Int = 3

    var currentPosition: Int = initialPosition

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: CategoryViewHolder = holder as CategoryViewHolder
        val item = itemList[position]
        viewHolder.nameView.text = item.attribute.name
        viewHolder.nameSelectedView.text = item.attribute.name

        // Only an exact true counts, so false and null both take the else branch. For example,
        // available = null shows the plain name and hides the icon.
        when {
            item.available == true -> {
                viewHolder.nameSelectedView.visibility = View.VISIBLE
                viewHolder.verifiedImage.visibility = View.VISIBLE
                viewHolder.nameView.visibility = View.INVISIBLE
            }
            else -> {
                viewHolder.nameSelectedView.visibility = View.INVISIBLE
                viewHolder.verifiedImage.visibility = View.INVISIBLE
                viewHolder.nameView.visibility = View.VISIBLE
            }
        }

        // Each bind replaces both listeners, so a reused holder never keeps the handler of a
        // previous item.
        viewHolder.nameSelectedView.setOnClickListener(
            FilterUnselectClickListener(
                this@CategoriesAdapter,
                item,
                viewHolder
            )
        )

        viewHolder.nameView.setOnClickListener(
            FilterSelectClickListener(
                this@CategoriesAdapter,
                item,
                viewHolder
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself; category_item is
        // inflated as an IconTitleDescriptionBinding.
        val binding: IconTitleDescriptionBinding = DataBindingUtil.inflate(
            inflater, R.layout.category_item, parent, false
        )
        return CategoriesAdapter.CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        val item = itemList[position]
        return position
    }

    interface CategoryListener {
        fun onItemClicked(position: Int)
        fun onItemSelected(position: Int)
    }

    /**
     * Maps the binding's title to the plain name, its description to the selected name and its
     * icon to the verified mark.
     */
    class CategoryViewHolder(binding: IconTitleDescriptionBinding)
        : RecyclerView.ViewHolder(binding.root) {
        val nameView: TextView = binding.titleText
        val nameSelectedView: TextView = binding.descriptionText
        val verifiedImage: ImageView = binding.iconImage
    }

}
