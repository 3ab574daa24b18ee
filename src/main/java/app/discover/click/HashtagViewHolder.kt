/*
 * Holds the views of one hashtag row from a UserAvatarBinding. These are the tag's name, image and
 * count text and the ConstraintLayout around them, all read once when the holder is built. The
 * companion binding is never set here.
 */
package app.discover.click

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.UserAvatarBinding

class HashtagViewHolder(binding: UserAvatarBinding) : BaseViewHolder(binding.root) {
    @JvmField
    val tagName: TextView

    @JvmField
    val tagImage: ImageView

    @JvmField
    val tagCount: TextView

    @JvmField
    val constraintLayout: ConstraintLayout

    companion object {
        @JvmField
        var binding: UserAvatarBinding? = null
    }

    init {
        tagName = binding.tagName
        tagCount = binding.tagCount
        tagImage = binding.imageTag
        constraintLayout = binding.constraint
    }
}
