package app.loves.purchase

import android.view.ViewGroup
import android.widget.TextView
import app.databinding.FramedItemBinding
import app.discover.click.BaseViewHolder

class PurchaseViewHolder(binding: FramedItemBinding) : BaseViewHolder(binding.root) {


    companion object{
        /**
         * Shared by all holders; not assigned, each holder keeps its own binding.
         */
        lateinit var binding: FramedItemBinding

    }


    val container: ViewGroup = binding.container

    val name : TextView = binding.titleText

    val price : TextView = binding.subtitleText


}
