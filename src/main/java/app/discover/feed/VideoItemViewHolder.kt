/*
 * Holds a video tile's views, taken from a shared avatar binding under video-specific names:
 * thumbnail, uploader image and name, container, title, attribute text and duration. It binds no
 * data itself and keeps the listener passed in.
 */
package app.discover.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.ShapeableAvatarBinding
import app.discover.DiscoverListener
import app.discover.click.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView

class VideoItemViewHolder(binding: ShapeableAvatarBinding, var listener: DiscoverListener) :
    BaseViewHolder(binding.root) {

    val thumbnail: ShapeableImageView = binding.avatarImage
    val userImage: ImageView = binding.iconImage
    val userName: TextView = binding.nameText
    val itemContainer: View = binding.rootLayout
    val videoTitle: TextView = binding.dateText
    val videoAttributes: TextView = binding.subtitleText
    val videoDuration: TextView = binding.statusText
}
