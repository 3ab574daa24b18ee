package app.discover.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.main.databinding.ShimmerItemPostBinding
import com.selrevel.R

class ShimmerPostViewHolder(binding: ShimmerItemPostBinding) : BaseViewHolder(binding.root) {

    companion object
    {
        // Binding inflated by the most recent create() call
        lateinit var binding: ShimmerItemPostBinding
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
