/*
 * Shows the post loading placeholder. create() inflates shimmer_item_post for a parent and wraps
 * it in a holder with no view fields, since nothing in the layout is bound. It extends
 * BaseViewHolder, so it fits lists typed on that base.
 */
package app.discover.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ShimmerBinding4
import com.selrevel.R

class ShimmerPostViewHolder(binding: ShimmerBinding4) : BaseViewHolder(binding.root) {

    companion object
    {
        // Not assigned by create(); each holder keeps its own binding
        lateinit var binding: ShimmerBinding4
        fun create(parent:ViewGroup):ShimmerPostViewHolder
        {
            val inflater = LayoutInflater.from(parent.context)
            val binding: ShimmerBinding4 = DataBindingUtil.inflate(inflater,R.layout.shimmer_item_post,parent,false)
            return ShimmerPostViewHolder(binding)
        }
    }

}
