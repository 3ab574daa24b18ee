/*
 * Binds a list of chat users to group-detail rows through ListAdapter, which diffs successive
 * lists with GroupDetailDiffCallback. Each bind fills the name, display name and photo, chooses a
 * badge icon, and styles the follow control from the user's following flag. It then reads the
 * signed-in user from shared preferences to decide whether the follow control shows. Taps on that
 * control go to DetailsListener with the row's user id: onItemClick for a followed user and
 * onItemLongClick for one not followed.
 */
package app.chat.details

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.GroupDetailItemBinding
import app.chat.listeners.JsonParser
import com.bumptech.glide.Glide
import app.chat.model.ChatUser
import app.anim.hide
import app.anim.setThrottledClick
import app.anim.show
import com.selrevel.R
import com.selrevel.core.models.User

/**
 * When showFollowButton is false, the follow text and button are hidden on every row, whatever the
 * item's state or who is signed in.
 */
class DetailsAdapter(val listener: DetailsListener, val showFollowButton: Boolean) : ListAdapter<ChatUser, DetailsAdapter.MessageViewHolder>(GroupDetailDiffCallback) {

    inner class MessageViewHolder(val binding: GroupDetailItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row view itself; attaching it
         * here as well would fail when the holder is added.
         */
        val binding = GroupDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            conversationTitle.text = item.name
            displayName.text = item.displayName
            photo.apply {
                // Glide loads the photo with the row's context and center-crops it into the view,
                // so a photo of any aspect ratio fills the frame.
                Glide.with(root.context).load(item.photo).centerCrop().into(photo)
            }
            // Only the exact strings "blue" and "gold" show a badge; any other value, including
            // null, hides it so a recycled row keeps no stale icon.
            when (item.badge) {
                "blue" -> {
                    conversationBadge.show()
                    conversationBadge.setImageResource(R.drawable.ic_verified_user)
                }
                "gold" -> {
                    conversationBadge.show()
                    conversationBadge.setImageResource(R.drawable.ic_investor_user_10x10)
                }
                else -> {
                    conversationBadge.hide()
                }
            }

            // Both branches set text, background and text colour together; a recycled row from the
            // other state would otherwise keep part of its old styling.
            if (item.following) {
                followUnfollow.text = conversationTitle.context.resources.getString(R.string.group_chat_following)
                followUnfollowButton.setImageResource(R.drawable.unfollow_button_background)
                followUnfollow.setTextColor(Color.WHITE)
            } else {
                followUnfollow.text = conversationTitle.context.resources.getString(R.string.group_chat_follow)
                followUnfollowButton.setImageResource(R.drawable.follow_button_background)
                followUnfollow.setTextColor(Color.BLACK)
            }

            // The signed-in user is read again from preferences on every bind, so a change to the
            // stored user shows up on the next bind.
            val preferences = conversationTitle.context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
            // When JsonParser returns null, a default User() is used instead, and its matchesId
            // result then decides whether the own-entry hide below applies.
            val user: User = JsonParser.fromJson(preferences.getString("user", ""), User::class.java, "ChatServiceManager.User()") ?: User()
            // Both views are shown first because holders are recycled; a row hidden for an earlier
            // item would otherwise stay hidden for this one.
            followUnfollow.show()
            followUnfollowButton.show()
            // No follow button on the signed-in user's own entry
            if (user.matchesId(item.id)) {
                followUnfollow.hide()
                followUnfollowButton.hide()
            }
            if (!showFollowButton) {
                followUnfollow.hide()
                followUnfollowButton.hide()
            }
            // A followed row calls onItemClick (unfollow) and an unfollowed row calls onItemLongClick
            // (follow). Both pass the user id, not the adapter position.
            followUnfollowButton.setThrottledClick {
                // item.following is captured at bind time; when the list changes that flag, the
                // diff marks the contents changed and the row is bound again with the new value.
                if (item.following) {
                    listener.onItemClick(item.id)
                } else {
                    listener.onItemLongClick(item.id)
                }
            }
        }
    }
}
