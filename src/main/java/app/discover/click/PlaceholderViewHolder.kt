package app.discover.click

import app.main.databinding.PlaceholderItemBinding

/**
 * Binds no view fields; the holder only shows its inflated layout.
 */
class PlaceholderViewHolder(binding: PlaceholderItemBinding) : BaseViewHolder(binding.root) {

    companion object
    {
        lateinit var binding: PlaceholderItemBinding
    }

}
