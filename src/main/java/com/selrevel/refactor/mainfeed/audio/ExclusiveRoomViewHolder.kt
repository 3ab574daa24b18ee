/*
 * Adds the exclusive-room display to the base feed room holder. After the base bind, it sets the
 * exclusive cover image. It then shows either the date text or the unlock controls, depending on
 * whether the room's interactions are unlocked.
 */
package com.selrevel.refactor.mainfeed.audio

import androidx.core.content.ContextCompat
import app.anim.hide
import app.anim.show
import app.databinding.RoomPostItemBinding
import app.discover.feed2.FeedItemMenuListener
import app.mainfeed.ui.PostInteractor
import app.feed.ui.interactor.FeedRoomViewHolder
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.feed.FeedRoomModel

class ExclusiveRoomViewHolder(binding: RoomPostItemBinding) : FeedRoomViewHolder(binding) {

    private val binding2: RoomPostItemBinding = binding

    override fun bind(
        feedRoomModel: FeedRoomModel,
        headerInteractor: FeedItemMenuListener,
        postInteractor: PostInteractor,
        roomInteractor: FeedRoomViewHolder.RoomInteractor
    ) {
        super.bind(feedRoomModel, headerInteractor, postInteractor, roomInteractor)

        binding2.coverImage.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.ic_flag_exclusive
            )
        )
        // Both branches set the visibility of dateText and unlockContent, so each bind fully
        // replaces what an earlier bind left showing.
        if (feedRoomModel.interactions.isUnlocked) {

            binding2.dateText.setBackgroundResource(R.drawable.exclusive_room_in_feed_button)
            binding2.dateText.show()
            binding2.unlockContent.hide()

        } else {

            binding2.dateText.hide()
            binding2.unlockContent.show()
            // Unlock sends a "room" post action with the room's user and requiredLoves. Subscribe
            // opens the post menu for the same user.
            binding2.unlockContent.setUnlockButton {
                postInteractor.onPostAction(
                    "room",
                    feedRoomModel,
                    feedRoomModel.user,
                    feedRoomModel.requiredLoves
                )
            }
            binding2.unlockContent.setSubscribeButton {
                postInteractor.onPostMenu(
                    feedRoomModel.user
                )
            }

        }
    }
}
