/*
 * Lists the users who loved a post, with name, avatar and how many loves each gave, plus follow
 * controls and a tappable love count. Each bind wires handlers for the two follow buttons, the
 * love count and the username. Each handler is given this adapter or the binding, along with the
 * row's LoveInteractionUser. Bind then sets control visibility from isFollowed and isOwner.
 */
package app.interactions.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.databinding.LoveInteractionItemBinding
import app.interactions.InteractionListener
import app.anim.makeInvisible
import app.anim.show
import app.image.ImageLoader
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser

class LoveInteractionAdapter(
    @JvmField val loveUsers: ArrayList<LoveInteractionUser>,
    @JvmField val listener: InteractionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class LoveViewHolder(@JvmField val binding: LoveInteractionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LoveInteractionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false )
        return LoveViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val viewHolder = holder as LoveViewHolder
        val currentItem = loveUsers[pos]

        with(viewHolder.binding) {
            username.text = currentItem.name
            ImageLoader.loadImage(profileImage, viewHolder.itemView.context, currentItem.avatar)
            // The count is shown as plain digits, so givedLoves of 3 shows "3".
            loveCount.text = currentItem.givedLoves.toString()

            buttonFollow.setOnClickListener(
                ListUnfollowClickListener(this, this@LoveInteractionAdapter, currentItem)
            )

            buttonUnfollow.setOnClickListener(
                ListFollowClickListener(this, this@LoveInteractionAdapter, currentItem)
            )

            // Unlike the other handlers, this one also receives the view holder, besides the item
            // and the binding.
            loveCount.setOnClickListener(LovesToggleClickListener(currentItem, this, viewHolder))

            username.setOnClickListener(ListUserRemoveClickListener(this@LoveInteractionAdapter, currentItem))

            // The follow and unfollow pairs are shown opposite each other, and both branches set
            // all four views because holders are rebound.
            if (currentItem.isFollowed) {
                buttonFollow.makeInvisible()
                textFollow.makeInvisible()

                buttonUnfollow.show()
                textUnfollow.show()
            } else {
                buttonFollow.show()
                textFollow.show()

                buttonUnfollow.makeInvisible()
                textUnfollow.makeInvisible()
            }

            // Placed after the isFollowed block so an owner's row ends with all four follow
            // controls hidden.
            if (currentItem.isOwner) {
                buttonFollow.makeInvisible()
                textFollow.makeInvisible()
                buttonUnfollow.makeInvisible()
                textUnfollow.makeInvisible()
            }

            if (!currentItem.followageUpdated) {
                listener.onFollowToggled(currentItem.userId, viewHolder.adapterPosition)
            }
        }
    }

    /**
     * Each position gets its own view type, so a holder is reused only at the same position, and
     * viewType is not read in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return loveUsers.size
    }

}
