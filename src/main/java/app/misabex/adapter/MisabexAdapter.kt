/*
 * Shows a growing list of MisabexItemModel entries as tiles in a RecyclerView. addItems appends a
 * page to items and reports only the inserted range. Every row uses view type 0 and the
 * user_misabex_item layout bound through IconTextBinding. Each bind loads the first-frame image
 * with Glide, formats the view count, and puts a MisabexItemClickListener, built from this adapter
 * and the item, on the image.
 */
package app.misabex.adapter

import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel
import com.selrevel.ui.utils.NumericConversionUtils
import java.util.ArrayList

class MisabexAdapter(val listener: OnMisabexClickListener,
                            context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<MisabexItemModel>()
    fun addItems(dataToAdd: List<MisabexItemModel>) {
        // Read before addAll so the notification starts at the first new row; for example, with 10
        // items and 5 added, rows 10 to 14 are reported.
        val startIndex = items.size

        items.addAll(dataToAdd)
        notifyItemRangeInserted(startIndex, dataToAdd.size)
    }

    /**
     * Every position maps to type 0, so one holder type serves the whole list.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return 0
    }
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup,
                                            viewType: Int): RecyclerView.ViewHolder {
        // This inflated view is not used; the holder is built from the binding below.
        LayoutInflater.from(parent.context).inflate(R.layout.user_misabex_item, parent, false)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.user_misabex_item, parent, false
        )
        // The layout must produce an IconTextBinding, or this cast throws ClassCastException.
        return MisabexViewHolder(binding as IconTextBinding)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {
        val item = items[position]
        val holderItem = (holder as MisabexViewHolder)

        // Glide shows image_placeholder until firstFrame loads, and loading into a recycled
        // ImageView replaces that view's earlier request.
        Glide.with(holder.itemView.context).load(item.firstFrame).placeholder(R.drawable.image_placeholder).into(holderItem.image)
        holderItem.image.setOnClickListener(MisabexItemClickListener(this, item))

        // The Int count is widened to Long for formatCount with the POST_VIDEOS_VIEWS format.
        holderItem.viewCount.setText(NumericConversionUtils.formatCount(items[position].viewCount.toLong(), NumericConversionUtils.FormatTypes.POST_VIDEOS_VIEWS))
    }
}
