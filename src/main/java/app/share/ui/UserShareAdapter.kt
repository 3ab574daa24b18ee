/*
 * Lists ShareItem users for selection: each row binds its radio state, its avatar or a
 * placeholder, its names and a badge, and clicks go to UserAttributesClickListener.
 * UserSelectListener is handed to each holder to report selection.
 */
package app.share.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.model.ShareItem
import java.util.ArrayList

class UserShareAdapter(val listener: UserSelectListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<ShareItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.share_item, parent, false)
        return ShareUserSelectViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ShareUserSelectViewHolder) {
            val item = items[position]
            // The radio mirrors item.isSelected on every bind, so a recycled row never keeps
            // another item's state.
            selectRadio.isChecked = item.isSelected

            val avatar = item.user.getAvatarOrNull()
            if (avatar != null) {
                ImageLoader.loadAvatar(profileImage, profileImage.context, avatar)
            } else {
                // Without an avatar the placeholder loads instead, falling back to the profile
                // icon if that fails, and is cropped to a circle.
                Glide.with(profileImage.context)
                    .load(R.drawable.image_placeholder)
                    .error(R.drawable.ic_placeholder_profile)
                    .circleCrop()
                    .into(profileImage)
            }

            nameText.text = item.user.attributes.userName
            bioText.text = item.user.attributes.firstName

            if (item.user.attributes.isVerified) {
                verifiedImage.setImageResource(R.drawable.ic_verified_user)
            }
            // This is checked after the verified badge, so a user who is both shows the investor
            // icon.
            if (item.user.attributes.isInvestor) {
                verifiedImage.setImageResource(R.drawable.ic_investor_user)
            }

            // The badge shows when either flag is set and hides otherwise, so a recycled row does
            // not keep a stale badge visible.
            verifiedImage.visibility = if (item.user.attributes.isVerified || item.user.attributes.isInvestor) View.VISIBLE else View.GONE
            constraintContainer.setOnClickListener(UserAttributesClickListener(this, item.user.attributes))
        }
    }

    override fun getItemCount() = items.size

    interface UserSelectListener {
        fun onUserSelected(position: Int, isSelected: Boolean)
    }
}
