/*
 * Base holder for live-style discover tiles built on a shared header binding. It exposes the
 * binding's views under tile-specific names, and its bind fills in the user avatar and handle,
 * which subclasses extend with their own content.
 */
package app.discover.feed

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.databinding.ProfileHeaderBinding5
import app.discover.click.BaseViewHolder
import app.image.ImageLoader
import com.selrevel.datasource.api.data.discover.DiscoverResponseData

abstract class BaseLiveViewHolder(binding: ProfileHeaderBinding5) : BaseViewHolder(binding.root) {

    val binding: ProfileHeaderBinding5
    val image: ImageView = binding.avatarImage
    val viewersContainer: RelativeLayout = binding.actionContainer
    val viewerText: TextView = binding.dateText
    val liveIcon: View = binding.badgeImage
    val userImage: ImageView = binding.menuIcon
    val userName: TextView = binding.nameText

    init {
        // The property is set from the constructor argument, the same binding whose root was
        // passed to the superclass.
        this.binding = binding
    }

    open fun bind(currentItem: DiscoverResponseData) {
        // A missing user shows the placeholder avatar, replacing any earlier item's, and no name.
        ImageLoader.loadAvatar(userImage, userImage.context, currentItem.user?.image)
        // For example, a user named abc shows as @abc.
        userName.text = currentItem.user?.let { "@${it.name}" } ?: ""
    }

}
