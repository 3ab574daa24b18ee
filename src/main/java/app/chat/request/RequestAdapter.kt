/*
 * Binds RequestItem rows into request_item_view for a RecyclerView ListAdapter, with
 * RequestDiffCallback deciding which rows change. Each bind fills the name, message and relative
 * time, and sets the check icon and badge. It then shows either two group photos or one
 * conversation photo through Glide. Row clicks go to a RequestToggleClickListener, which gets the
 * item, the holder and this adapter.
 */
package app.chat.request

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.anim.hide
import app.anim.show
import app.chat.model.RequestItem
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.ui.utils.TimeUtils

class RequestAdapter(val listener: RequestListener) : ListAdapter<RequestItem, RecyclerView.ViewHolder>(RequestDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.request_item_view, parent, false)
        return RequestViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder ignores viewType and always creates a
        // RequestViewHolder.
        val viewHolder = (holder as RequestViewHolder)
        val item = getItem(position)
        with(viewHolder) {

            titleText.text = item.name
            previewText.text = item.message
            timestampText.text = TimeUtils.timeAgoFromString(item.time, true, itemView.context)
            itemView.setOnClickListener { it: View ->
            }
            // In selection mode the check icon is visible. The icon is still chosen from selected
            // below, so it is correct when it appears.
            if (item.selectionMode) {
                checkImage.visibility = View.VISIBLE
            } else {
                checkImage.visibility = View.GONE
            }
            // "blue" shows the verified icon and "gold" shows the investor icon. Any other value
            // hides the badge. Group rows hide it again below.
            when(item.badge) {
                "blue" -> {
                    badgeImage.visibility = View.VISIBLE
                    badgeImage.setImageResource(R.drawable.ic_verified_user)
                }
                "gold" -> {
                    badgeImage.visibility = View.VISIBLE
                    badgeImage.setImageResource(R.drawable.ic_investor_user_10x10)
                }
                else -> badgeImage.visibility = View.GONE
            }
            // The selected flag chooses between the filled and the empty check drawable.
            @DrawableRes
            val res = if (item.selected) {
                R.drawable.ic_request_check_selected
            } else {
                R.drawable.ic_request_check
            }
            checkImage.setImageResource(res)
            // the tag keeps the current check drawable for the click listener
            checkImage.tag = res
            // A new listener is made on every bind, so it holds the item now in this row and not
            // one from a recycled holder.
            itemView.setOnClickListener(RequestToggleClickListener(item, viewHolder, this@RequestAdapter))

            // A row with more than one user uses the group layout. For photos [a, b, c],
            // groupImage1 shows a and groupImage2 shows c. With one photo, both slots show it, and
            // with none, Glide gets null.
            if (item.users.size > 1) {
                badgeImage.hide()
                conversationImage.hide()
                photoGroupContainer.show()
                Glide.with(itemView.context)
                    .load(item.photos.firstOrNull())
                    .centerCrop()
                    .placeholder(R.drawable.image_placeholder)
                    .into(groupImage1)


                Glide.with(itemView.context)
                    .load(item.photos.lastOrNull())
                    .centerCrop()
                    .placeholder(R.drawable.image_placeholder)
                    .into(groupImage2)
            } else {
                // The badge branch has already set badge visibility, so this branch only switches
                // between the single and the group image.
                conversationImage.show()
                photoGroupContainer.hide()
                Glide.with(itemView.context)
                    .load(item.photos.firstOrNull())
                    .centerCrop()
                    .placeholder(R.drawable.image_placeholder)
                    .into(conversationImage)
            }
        }
    }

    /**
     * The child views are looked up once when the holder is created, so binds do not repeat
     * findViewById.
     */
    class RequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val conversationImage: ImageView = itemView.findViewById(R.id.conversation_image)
        val groupImage1: ImageView = itemView.findViewById(R.id.conversation_group_image1)
        val groupImage2: ImageView = itemView.findViewById(R.id.conversation_group_image2)
        val checkImage: ImageView = itemView.findViewById(R.id.conversation_check)
        val badgeImage: ImageView = itemView.findViewById(R.id.conversation_badge)
        val titleText: TextView = itemView.findViewById(R.id.conversation_title)
        val previewText: TextView = itemView.findViewById(R.id.conversation_preview)
        val timestampText: TextView = itemView.findViewById(R.id.conversation_timestamp)
        val photoGroupContainer: ConstraintLayout =
                itemView.findViewById(R.id.photo_group_container)

    }
}
