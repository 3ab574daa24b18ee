/*
 * Shows one row per raised-hand request in users, filling in the name and avatar. Each row's two
 * buttons get click listeners that hold this adapter and that row's request. updateData swaps in a
 * copy of the new list and redraws every row.
 */
package app.ixnenor.raisehand.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardBinding2
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest

/**
 * The raised hands of a room, one row each (raised_hand_user_item): the user's picture and name, "allow" invites
 * them to the stage, "ignore" lowers their hand.
 */
class RaisedHandUsersAdapter(
    @JvmField val roomName: String,
    @JvmField var users: MutableList<RaiseHandRequest>,
    @JvmField val listener: UsersCarouselListener
) : RecyclerView.Adapter<RaisedHandUsersAdapter.RaisedHandViewHolder>() {

    /**
     * Callers reach it through the public listener field; inviteToStage gets the room name as well
     * as the user id, while dismissRaisedHand gets only the id.
     */
    interface UsersCarouselListener {
        fun inviteToStage(roomName: String, uid: Int)
        fun dismissRaisedHand(uid: Int)
    }

    fun updateData(newUsers: List<RaiseHandRequest>) {
        // A copy, so later changes to the caller's list don't reach the rows until updateData is
        // called again.
        users = newUsers.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaisedHandViewHolder =
        RaisedHandViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.raised_hand_user_item, parent, false))

    override fun onBindViewHolder(holder: RaisedHandViewHolder, position: Int) {
        val user = users[position]
        with(holder.binding) {
            // layout ids: titleText = allow, subtitleText = ignore, countText = name, avatarImage = profile_image
            countText.text = user.name
            // Uses the circle-crop options, with the profile placeholder shown while loading and
            // when the load fails.
            ImageLoader.loadImage(avatarImage, holder.itemView.context, user.avatar)
            titleText.setOnClickListener(RaiseHandInviteClickListener(this@RaisedHandUsersAdapter, user))
            subtitleText.setOnClickListener(RaiseHandDismissClickListener(this@RaisedHandUsersAdapter, user))
        }
    }

    class RaisedHandViewHolder(val binding: CardBinding2) : RecyclerView.ViewHolder(binding.getRoot())
}
