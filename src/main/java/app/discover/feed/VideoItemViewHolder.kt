package app.discover.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.ShapeableAvatarBinding
import app.discover.DiscoverListener
import app.discover.click.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView

/**
 * Holds the row's views, looked up once from the binding. It sets no content and registers no
 * clicks itself.
 */
class VideoItemViewHolder(binding: ShapeableAvatarBinding, var listener: DiscoverListener) :
    BaseViewHolder(binding.root) {

    val thumbnail: ShapeableImageView = binding.shapeableImageView
    val userImage: ImageView = binding.userImage
    val userName: TextView = binding.userName
    val itemContainer: View = binding.itemContainer
    val videoTitle: TextView = binding.videoTitle
    val videoAttributes: TextView = binding.videoAttributes
    val videoDuration: TextView = binding.videoDuration
}
