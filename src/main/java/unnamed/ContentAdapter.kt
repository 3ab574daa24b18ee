/*
 * Shows a caller-supplied mutable list as rows built through the item binding. Glide fills each
 * thumbnail, and a tap forwards the row's ContentItem to the listener. addItems appends pages and
 * announces just the new range, so rows already bound are not rebound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.selrevel.R
import com.selrevel.databinding.UserAllContentTabItemBinding

/**
 * The all-content grid: one user_all_content_tab_item a ContentItem, its thumbnail, an icon for
 * its type and the exclusive star; a tap goes to [listener].
 */
class ContentAdapter(
    val dataList: MutableList<Any>,
    private val glide: RequestManager,
    private val listener: ContentClickCallback
) : RecyclerView.Adapter<ContentAdapter.ContentViewHolder>() {

    class ContentViewHolder(val binding: UserAllContentTabItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Appends one loaded page. */
    fun addItems(items: List<ContentItem>) {
        /**
         * start is read before appending. With 20 rows and a page of 10, rows 20 to 29 are
         * announced.
         */
        val start = dataList.size
        dataList.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder =
        ContentViewHolder(UserAllContentTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // dataList is typed Any, but every bound entry is cast here. The list must therefore hold
        // only ContentItem.
        val item = dataList[position] as ContentItem
        glide.load(item.image).placeholder(R.drawable.image_placeholder).into(holder.binding.ivBackground)
        // Any type other than the three named ones gets the posts icon.
        holder.binding.ivTypeContent.setImageResource(
            when (item.type) {
                "fbplus" -> R.drawable.ic_all_content_plus
                "wasLive" -> R.drawable.ic_all_content_livestreams
                "misabex" -> R.drawable.ic_all_content_misabex
                else -> R.drawable.ic_all_content_posts
            }
        )
        // Set on every bind, so a recycled holder never keeps the previous item's star.
        holder.binding.ivExclusiveIcon.visibility = if (item.isExclusive) View.VISIBLE else View.GONE
        // Each bind sets a new listener that captures this row's item, replacing the one a
        // recycled holder had.
        holder.binding.root.setOnClickListener { listener.onContentClicked(item) }
    }

    override fun getItemCount(): Int = dataList.size
}
