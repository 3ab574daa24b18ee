/*
 * Toggles a chat user's follow state when invoked as a no-argument function. It restyles the row's
 * label and icon and notifies the adapter's listener with the user's id. It then stores the
 * flipped flag on the user.
 */
package com.selrevel.chat.details

import android.graphics.Color
import app.ui.binding2.GroupDetailItemBinding
import app.core.chat.details.DetailsAdapter
import app.chat.model.ChatUser
import com.selrevel.R

/**
 * Follow Toggle Action
 *
 * @property user : ChatUser
 * @property binding
 * @property adapter : DetailsAdapter
 */
class FollowToggleAction(
    val user: ChatUser,
    val binding: GroupDetailItemBinding,
    val adapter: DetailsAdapter
) : () -> Unit {
    override fun invoke() {
        // Example: when isFollowing is true, the also block shows the follow text in black, calls
        // onItemClick, and the expression yields false. When it is false, the else branch shows
        // the following text in white, calls onItemLongClick, and yields true. The flag is written
        // only after the listener returns.
        user.isFollowing = if (user.isFollowing) false.also {
            binding.followLabel.text =
                binding.itemLayout.context.resources.getString(R.string.group_chat_follow)
            binding.followIcon.setImageResource(R.drawable.follow_button_background)
            binding.followLabel.setTextColor(Color.BLACK)
            // The user's id is passed in the listener's position parameter.
            adapter.listener.onItemClick(user.id) /** this will call the unfollow method */
        } else {
            binding.followLabel.text =
                binding.itemLayout.context.resources.getString(R.string.group_chat_following)
            binding.followIcon.setImageResource(R.drawable.unfollow_button_background)
            binding.followLabel.setTextColor(Color.WHITE)
            adapter.listener.onItemLongClick(user.id) /** this will call the follow method */
            true
        }
    }
}
