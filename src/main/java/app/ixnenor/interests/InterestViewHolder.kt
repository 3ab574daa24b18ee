package app.ixnenor.interests

import android.widget.TextView
import app.databinding.CardLabelBinding
import app.discover.click.BaseViewHolder

class InterestViewHolder(
    binding: CardLabelBinding
) : BaseViewHolder(binding.root) {
    var title: TextView = binding.labelText
    /**
     * There is one binding shared across all holders; it is not assigned, each holder keeps its own.
     */
    companion object { lateinit var binding: CardLabelBinding }
}
