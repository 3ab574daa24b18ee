/*
 * Holds the views of a video card from ProfileHeaderBinding3 as public fields, along with a
 * DiscoverListener and a DiscoverHost; it has no bind method, so its fields are filled from
 * outside.
 */
package app.discover.feed2

import android.widget.ImageView
import android.widget.TextView
import app.databinding.ProfileHeaderBinding3
import app.discover.click.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView

class VideoItemViewHolder(
    binding: ProfileHeaderBinding3,
    var listener: DiscoverListener,
    val callbacks: DiscoverHost
): BaseViewHolder(binding.root){
    val thumbnailView: ShapeableImageView = binding.shapeableImageView
    val userImageView: ImageView = binding.userImage
    val userNameView: TextView = binding.userName
    val videoTitleView: TextView = binding.videoTitle
    val attributesView: TextView = binding.videoAttributes
    val durationView: TextView = binding.videoDuration
}
