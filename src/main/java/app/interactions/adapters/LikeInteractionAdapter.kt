/*
 * Lists the users who liked a post, one row per LoveInteractionUser with name, category, avatar
 * and follow controls. Each bind wires click handlers that receive the row's binding, this adapter
 * and the item. It then sets the controls' visibility from isFollowed and isOwner. For items whose
 * follow state is not yet updated, it asks the listener for a refresh.
 */
package app.interactions.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.databinding.LikeInteractionItemBinding
import app.interactions.InteractionListener
import app.anim.makeInvisible
import app.anim.show
import app.image.ImageLoader
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser

class LikeInteractionAdapter(
    @JvmField val likeUsers: ArrayList<LoveInteractionUser>,
    @JvmField val listener: InteractionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class LikeViewHolder(val binding: LikeInteractionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LikeInteractionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false )
        return LikeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val viewHolder = holder as LikeViewHolder
        val currentItem = likeUsers[pos]

        with(viewHolder.binding) {
            username.text = currentItem.name
            profession.text  = currentItem.category

            ImageLoader.loadImage(profileImage, viewHolder.itemView.context, currentItem.avatar)

            buttonFollow.setOnClickListener(
                FollowButtonClickListener(this, this@LikeInteractionAdapter, currentItem)
            )

            buttonUnfollow.setOnClickListener(
                UnfollowButtonClickListener(this, this@LikeInteractionAdapter, currentItem)
            )

            // The follow pair and the unfollow pair are shown opposite each other. Both branches
            // set all four views because holders are rebound.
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

            // The username handler is given only the adapter and the item, not the binding.
            username.setOnClickListener(UserRemoveClickListener(this@LikeInteractionAdapter, currentItem))

            // This must come after the isFollowed block, so that an owner's row hides all four
            // controls whatever its follow state.
            if (currentItem.isOwner) {
                buttonFollow.makeInvisible()
                textFollow.makeInvisible()
                buttonUnfollow.makeInvisible()
                textUnfollow.makeInvisible()
            }

            // Fires on every bind of this item until its followageUpdated is true, passing the
            // holder's current adapter position.
            if (!currentItem.followageUpdated) {
                listener.onFollowageUpdateRequested(currentItem.userId, viewHolder.adapterPosition)
            }
        }
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView then reuses a holder
     * only at the same position, so onCreateViewHolder runs for each new position, and it ignores
     * viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return likeUsers.size
    }

}
