/*
 * Base holder for discover cards built on ProfileCardBinding2: it caches the card's views as
 * public fields for subclasses and fills in the creator avatar and handle. Subclasses override
 * bind, call super when they want that header, then show their own content.
 */
package app.discover.feed2

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.databinding.ProfileCardBinding2
import app.discover.click.BaseViewHolder
import app.image.ImageLoader
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.google.android.material.imageview.ShapeableImageView

abstract class DiscoverItemViewHolder(binding: ProfileCardBinding2, var listener: DiscoverListener): BaseViewHolder(binding.root) {
        val thumbnailView: ShapeableImageView = binding.shapeableImageView
        val viewersContainer: RelativeLayout = binding.viewersContainer
        val viewerCountText: TextView = binding.viewerText
        val liveIconView: ImageView = binding.liveIcon
        val liveStatusText: TextView = binding.liveStatus
        val liveContainer: View = binding.clLiveAndWasLiveContainer
        val userImageView: ImageView = binding.userImage
        val userNameText: TextView = binding.userName
        val createContainer: View = binding.createContainer
        val itemContainer: View = binding.itemContainer
        val createButton: ImageView = binding.create
        val createText: TextView = binding.createText

        open fun bind(item: DiscoverResponseData){
                // The avatar is loaded only when a user is present; otherwise the image view keeps
                // what it last showed.
                item.user?.let { ImageLoader.loadAvatar(userImageView, userImageView.context, it.image) }
                // A null user or name is interpolated as text, giving "@null".
                userNameText.text = "@${item.user?.name}"
        }
}
