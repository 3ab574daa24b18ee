/*
 * Audio row for view types other than exclusive; it adds nothing to DiscoverUsersViewHolder's
 * shared binding.
 */
package app.discover

import app.databinding.MediaItemBinding
import com.selrevel.datasource.api.data.discover.DiscoverResponseData

class StandardViewHolder(binding: MediaItemBinding, val itemListener: DiscoverListener): DiscoverUsersViewHolder(binding, itemListener) {
    override fun bind(currentItem: DiscoverResponseData) {
        super.bind(currentItem)
    }
}
