package app.chat.inbox

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ConversationSwipeBinding
import app.chat.listeners.JsonParser
import app.chat.model.ConversationItem
import app.anim.hide
import app.anim.makeInvisible
import app.anim.setThrottledClick
import app.anim.show
import com.selrevel.R
import com.selrevel.chat.inbox.AvatarClickAction
import com.selrevel.chat.inbox.ConversationClickAction
import com.selrevel.core.models.User
import com.selrevel.ui.utils.TimeUtils
import com.bumptech.glide.RequestManager
import com.chauthai.swipereveallayout.ViewBinderHelper
import java.util.Date

/**
 * Rows are keyed by conversation id. Every image load goes through the requestManager that is
 * passed in.
 */
class InboxAdapter(
    val context: Context,
    val listener: InboxListener,
    private val requestManager: RequestManager
) : ListAdapter<ConversationItem, InboxAdapter.ConversationsViewHolder>(ConversationDiffCallback) {

    private val transitionOptions = ViewBinderHelper()
    inner class ConversationsViewHolder(val binding: ConversationSwipeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationsViewHolder {
        return ConversationsViewHolder(
            ConversationSwipeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    init {
        transitionOptions.let { it.setOpenOnlyOne(true) }
    }

    override fun onBindViewHolder(holder: ConversationsViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            transitionOptions.bind(swipeRevealLayout, item.id)
            val photo = item.attributes.photos.first()
            title.text = item.attributes.title
            preview.text = item.attributes.text
            timestamp.text = TimeUtils.timeAgo(Date(item.attributes.timestamp), true, context)

            // The label names the action, not the state: a muted chat shows "unmute".
            chatMute.text = if (item.attributes.muted) context.getString(R.string.unmute) else context.getString(R.string.mute)
            chatMute.setOnClickListener(ConversationClickListener(this@InboxAdapter, item, holder))
            chatDelete.setOnClickListener(ConversationActionClickListener(this@InboxAdapter, item))
            // The conversation id is the image's transition name. onAvatarClick receives that same
            // id along with the image view.
            if (item.attributes.photos.isNotEmpty()) {
                conversationImage.transitionName = item.id
            }
            if (item.attributes.photos.isNotEmpty()) {
                requestManager.load(photo).centerCrop().placeholder(R.drawable.image_placeholder)
                    .into(conversationImage)
            }
            // A null or empty badge hides the icon. "blue" shows the verified icon, and any other
            // non-empty value shows the investor icon.
            val badge = item.attributes.badge
            if (badge.isNullOrEmpty()) {
                conversationBadge.hide()
            } else {
                when (badge) {
                    "blue" -> {
                        conversationBadge.setImageDrawable(
                            androidx.appcompat.content.res.AppCompatResources.getDrawable(
                                context,
                                R.drawable.ic_verified_user
                            )
                        )
                        conversationBadge.show()
                    }
                    else -> {
                        conversationBadge.setImageDrawable(
                            androidx.appcompat.content.res.AppCompatResources.getDrawable(
                                context,
                                R.drawable.ic_investor_user_10x10
                            )
                        )
                        conversationBadge.show()
                    }
                }
            }

            // The signed-in user is reread on every bind. A default User is used when toClass
            // returns null.
            val preferences =
                context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
            val user: User = JsonParser.fromJson(
                preferences.getString("user", ""),
                User::class.java,
                "ChatServiceManager.User()"
            ) ?: User()
            val id = user.attributes.id

            // This is the first participant who is not the signed-in user. It is null when the
            // list is empty or holds only that user's id.
            val otherUserId = item.attributes.usersIds.firstOrNull { userId ->
                userId != id
            }

            // The subscribed badge applies only to chats with fewer than three ids. For example,
            // [me, 42] asks about 42, while [me, 42, 7] always hides the badge.
            if (otherUserId != null && item.attributes.usersIds.size < 3 && listener.isUserSubscribed(userId = otherUserId)) {
                badgeSubscribed.show()
            } else {
                badgeSubscribed.hide()
            }

            // Both branches set the font because holders are reused across conversations.
            if (item.attributes.unread) {
                unreadIndicator.show()
                preview.typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.sfuidisplaysemibold)
            } else {
                unreadIndicator.makeInvisible()
                preview.typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.sfuidisplayregular)
            }

            if (item.attributes.muted) {
                mutedIndicator.show()
            } else {
                mutedIndicator.makeInvisible()
            }

            // The row opens the conversation with the avatar as its shared element, as the avatar
            // does; the camera icon opens the chat camera for it.
            mainLayout.setThrottledClick(behaviour = AvatarClickAction(this@InboxAdapter, item, holder))
            conversationImage.setThrottledClick(behaviour = AvatarClickAction(this@InboxAdapter, item, holder))
            conversationCamera.setThrottledClick(behaviour = ConversationClickAction(this@InboxAdapter, item))
            // This must follow the badge block, because it hides the badge for any chat with more
            // than one id. The first and last photos fill the two slots, so a single photo appears
            // in both.
            if (item.attributes.usersIds.size > 1) {
                conversationBadge.hide()
                conversationImage.hide()
                photoGroupContainer.show()
                if (item.attributes.photos.isNotEmpty()) {
                    requestManager.load(item.attributes.photos.first()).centerCrop()
                        .placeholder(R.drawable.image_placeholder).into(groupImage1)
                    requestManager.load(item.attributes.photos.last()).centerCrop()
                        .placeholder(R.drawable.image_placeholder).into(groupImage2)
                }
            }
        }

        // Ask for the next page when five items from the end
        if (position == currentList.size - 5) {
            // With 20 items this fires only when position 15 binds. Lists with fewer than five
            // items never trigger it.
            listener.loadMore()
        }
    }


    object ConversationDiffCallback : DiffUtil.ItemCallback<ConversationItem>() {
        override fun areItemsTheSame(oldItem: ConversationItem, newItem: ConversationItem): Boolean =
            oldItem.id == newItem.id

        /**
         * Only timestamp, unread and muted are compared. Items that differ only in title, preview,
         * photos or badge count as unchanged.
         */
        override fun areContentsTheSame(
            oldItem: ConversationItem,
            newItem: ConversationItem
        ): Boolean = oldItem.attributes.timestamp.equals(newItem.attributes.timestamp) &&
                oldItem.attributes.unread == newItem.attributes.unread &&
                oldItem.attributes.muted == newItem.attributes.muted
    }
}
