/*
 * Holds a tile's image and count views, taken from the constructor binding's avatarImage and
 * nameText when the holder is created.
 */
package app.misabex.adapter

import android.widget.ImageView
import android.widget.TextView
import app.discover.click.BaseViewHolder
import app.databinding.IconTextBinding

class MisabexViewHolder(binding: IconTextBinding) : BaseViewHolder(binding.root) {


        val image: ImageView

        val viewCount: TextView

    companion object{
        lateinit var binding: IconTextBinding
    }
        init {
            image = binding.avatarImage
            viewCount = binding.nameText

        }
}
