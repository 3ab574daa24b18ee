/*
 * Audio row that runs the shared user binding, then swaps the main image for a fixed drawable and
 * marks the tag with the exclusive flag.
 */
package app.discover

import app.databinding.MediaItemBinding
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverResponseData

class ExclusiveViewHolder(binding: MediaItemBinding, val itemListener: DiscoverListener): DiscoverUsersViewHolder(binding, itemListener) {
    override fun bind(currentItem: DiscoverResponseData) {
        super.bind(currentItem)
        image.setImageResource(2131231310)
        audioTag.setImageResource(R.drawable.ic_flag_exclusive)
    }
}
