/*
 * Exposes three views of one gallery cell from an IconLabelBinding: the image comes from
 * rightIcon, the video time label from labelText and the check mark from leftIcon.
 */
package app.discover.click

import android.widget.ImageView
import android.widget.TextView
import app.databinding.IconLabelBinding

class GalleryViewHolder(binding: IconLabelBinding) : BaseViewHolder(binding.root) {
    lateinit var  imageView: ImageView
    lateinit var  videoTimeText: TextView
    lateinit var  checkedImage: ImageView
    init {
        imageView = binding.rightIcon
        videoTimeText = binding.labelText
        checkedImage = binding.leftIcon
    }
    companion object
    {
        lateinit var binding: IconLabelBinding
    }

}
