package app.interactions.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LikeInteractionItemBinding
import app.interactions.InteractionListener
import app.ui.extensions.makeInvisible
import app.ui.extensions.show
import app.utils.load
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser

/**
 * Shows one row per LoveInteractionUser, with follow and unfollow controls.
 */
class LikeInteractionAdapter(
    private val likeUsers: ArrayList<LoveInteractionUser>,
    val listener: InteractionListener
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
            footerText.text = currentItem.name
            titleText.text  = currentItem.category

            profileImage.load(
                viewHolder.itemView.context,
                currentItem.avatar
            )

            // Listeners are set again on every bind, so they hold the item currently at this
            // position.
            buttonFollow.setOnClickListener(
                FollowButtonClickListener(
                    binding = this,
                    adapter = this@LikeInteractionAdapter,
                    currentItem = currentItem
                )
            )

            buttonUnfollow.setOnClickListener(
                UnfollowButtonClickListener(
                    binding = this,
                    adapter = this@LikeInteractionAdapter,
                    currentItem = currentItem
                )
            )

            // Exactly one of the follow and unfollow pairs is shown, chosen by isFollowed.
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

            footerText.setOnClickListener(
                UserRemoveClickListener(
                    adapter = this@LikeInteractionAdapter,
                    currentItem = currentItem
                )
            )

            // This runs after the isFollowed branch, so the owner's row ends with all four
            // controls hidden whatever isFollowed says.
            if (currentItem.isOwner) {
                buttonFollow.makeInvisible()
                textFollow.makeInvisible()
                buttonUnfollow.makeInvisible()
                textUnfollow.makeInvisible()
            }

            // Until the item reports followageUpdated, every bind asks the listener for fresh
            // follow state and passes the row position, so the caller can update this row.
            if (!currentItem.followageUpdated) {
                listener.onFollowageUpdateRequested(currentItem.userId, viewHolder.adapterPosition)
            }
        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return likeUsers.size
    }

}
