/*
 * Feed room view holder for public rooms: after the shared bind, it puts the public tag drawable
 * on the cover image and sets a background resource on dateText, the view that opens the room.
 */
package app.feed.ui.interactor

import androidx.core.content.ContextCompat
import app.databinding.RoomPostItemBinding
import app.discover.feed2.FeedItemMenuListener
import app.mainfeed.ui.PostInteractor
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.feed.FeedRoomModel

class PublicRoomViewHolder( binding: RoomPostItemBinding) :
    FeedRoomViewHolder(binding) {
    override fun bind(
        feedRoomModel: FeedRoomModel,
        headerInteractor: FeedItemMenuListener,
        postInteractor: PostInteractor,
        roomInteractor: RoomInteractor
    ) {
        // The base bind runs first so these styling changes are applied over the shared setup.
        super.bind(feedRoomModel, headerInteractor, postInteractor, roomInteractor)
        binding.apply {
            this.coverImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_tag_public))
            this.dateText.setBackgroundResource(R.drawable.public_room_in_feed_button)
        }

    }
}
