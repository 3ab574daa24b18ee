/*
 * Wraps a ShimmerBinding3 root; the placeholder layout needs no view fields.
 */
package app.discover.click

import app.databinding.ShimmerBinding3

class PlaceholderViewHolder(binding: ShimmerBinding3) : BaseViewHolder(binding.root) {

    companion object
    {
        lateinit var binding: ShimmerBinding3
    }

}
