/*
 * Base view holder for room posts in the feed. bind fills the title, caption, host avatar and host
 * name, and wires click listeners on the name and on dateText. It then lays out the room's users
 * in a six-span grid using RoomSpanSizeLookup and RoomUsersAdapter. Subclasses call bind first and
 * then restyle the cover and dateText.
 */
package app.feed.ui.interactor

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RoomPostItemBinding
import app.discover.feed2.FeedItemMenuListener
import app.image.ImageLoader
import app.mainfeed.ui.PostInteractor
import app.core.feature.mainfeed.room.adapter.RoomUsersAdapter
import com.selrevel.refactor.model.data.api.dto.feed.FeedRoomModel

abstract class FeedRoomViewHolder(val binding: RoomPostItemBinding) : RecyclerView.ViewHolder(binding.root) {


    open fun bind(
        feedRoomModel: FeedRoomModel,
        headerInteractor: FeedItemMenuListener,
        postInteractor: PostInteractor,
        roomInteractor: RoomInteractor
    ) {

        binding.apply {
            authorText.text = feedRoomModel.title
            titleText.text = feedRoomModel.caption
            ImageLoader.loadAvatar(avatarImage, itemView.context, feedRoomModel.user.image)
            priceText.text  = feedRoomModel.user.name
            priceText.setOnClickListener(HeaderUserClickListener(headerInteractor, feedRoomModel))
            dateText.setOnClickListener(RoomInteractorClickListener(roomInteractor, feedRoomModel))
            // Six spans divide evenly into 6, 3 or 2, so the lookup can fit one, two or three
            // users per row.
            val gridLayoutManager = GridLayoutManager(binding.root.context, 6)
            gridLayoutManager.setSpanSizeLookup(RoomSpanSizeLookup(feedRoomModel))
            commentsList.layoutManager =gridLayoutManager

            // stageCount is fixed at 28, so the adapter's overflow cell appears at position 5
            // whenever there are at least six users.
            commentsList.adapter = RoomUsersAdapter(
                feedRoomModel.users,
                stageCount = 28,
                feedRoomModel.typeRoom
            )


        }
    }

    interface RoomInteractor {
        fun onRoomClicked(feedRoomModel: FeedRoomModel)
    }

    class RoomSpanSizeLookup(private val feedRoomModel: FeedRoomModel) :
        GridLayoutManager.SpanSizeLookup() {
        /**
         * Span size depends only on the list size, never on position. One user gets 6 spans (the
         * full row), two users get 3 each, and zero or three or more users get 2 each, so three
         * fit per row.
         */
        override fun getSpanSize(position: Int): Int {
            return when (feedRoomModel.users.size) {
                1 -> {
                    6
                }
                2 -> {
                    3
                }
                else -> {
                    2
                }

            }
        }
    }
}
