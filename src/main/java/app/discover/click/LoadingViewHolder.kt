package app.discover.click

import app.databinding.ShimmerPlaceholderBinding

/**
 * Holds no view fields; the layout is shown exactly as inflated.
 */
class LoadingViewHolder(binding: ShimmerPlaceholderBinding) : BaseViewHolder(binding.root) {

    companion object
    {
        lateinit var binding: ShimmerPlaceholderBinding
    }


}
