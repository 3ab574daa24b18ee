package app.discover.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ShimmerBinding4
import com.selrevel.R

class ShimmerPostViewHolder(binding: ShimmerBinding4) : BaseViewHolder(binding.root) {

    companion object
    {
        // Binding inflated by the most recent create() call
        lateinit var binding: ShimmerBinding4
        // Each call replaces the shared binding, so it only ever refers to the newest holder.
        fun create(parent:ViewGroup):ShimmerPostViewHolder
        {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the item view to parent.
            binding = DataBindingUtil.inflate(inflater,R.layout.shimmer_item_post,parent,false)
            return ShimmerPostViewHolder(binding)
        }
    }

}
