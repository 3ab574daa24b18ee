package app.discover.click

import androidx.databinding.ViewDataBinding

/**
 * Holds no view fields; the layout is shown exactly as inflated, so any shimmer binding fits
 * (shimmer_item_misabex gives a ShimmerItemMisabexBinding).
 */
class LoadingViewHolder(binding: ViewDataBinding) : BaseViewHolder(binding.root) {

    companion object
    {
        lateinit var binding: ViewDataBinding
    }


}
