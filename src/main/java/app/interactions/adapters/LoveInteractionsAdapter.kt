/*
 * Binds each LoveInteractionUser to a row that shows the name, category and avatar, plus follow
 * and unfollow controls whose visibility follows the user's followed state. Owner rows hide both
 * controls. Rows whose follow state has not been refreshed ask the InteractionListener for an
 * update on every bind, passing the user id and the holder's adapter position.
 */
package app.interactions.adapters

import app.anim.makeInvisible
import app.anim.show
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.databinding.ViewInteractionItemBinding
import app.image.ImageLoader
import app.interactions.InteractionListener
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser
import java.util.ArrayList

class LoveInteractionsAdapter(
    @JvmField val users: ArrayList<LoveInteractionUser>,
    @JvmField val listener: InteractionListener
) : RecyclerView.Adapter<LoveInteractionsAdapter.InteractionViewHolder>() {

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InteractionViewHolder {
        return InteractionViewHolder(
            ViewInteractionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: InteractionViewHolder, pos: Int) {

        val user = users[pos]
        val binding: ViewInteractionItemBinding = holder.binding

        binding.username.text = user.name
        binding.profession.text = user.category
        ImageLoader.loadImage(binding.profileImage, holder.itemView.context, user.avatar)

        // Listeners are attached again on every bind, so a reused holder acts on the user bound
        // now rather than on an earlier one.
        binding.buttonFollow.setOnClickListener(HolderUnfollowClickListener(binding, this, user))
        binding.buttonUnfollow.setOnClickListener(HolderFollowClickListener(binding, this, user))

        // Followed users get the unfollow pair and everyone else gets the follow pair, so exactly
        // one pair is visible before the owner check below.
        if (user.isFollowed) {
            binding.buttonFollow.makeInvisible()
            binding.textFollow.makeInvisible()
            binding.buttonUnfollow.show()
            binding.textUnfollow.show()
        } else {
            binding.buttonFollow.show()
            binding.textFollow.show()
            binding.buttonUnfollow.makeInvisible()
            binding.textUnfollow.makeInvisible()
        }

        binding.username.setOnClickListener(HolderUserRemoveClickListener(this, user))

        // The owner cannot follow or unfollow themselves
        if (user.isOwner) {
            // This runs after the followed-state branch, so it hides whichever pair that branch
            // showed.
            binding.buttonFollow.makeInvisible()
            binding.textFollow.makeInvisible()
            binding.buttonUnfollow.makeInvisible()
            binding.textUnfollow.makeInvisible()
        }

        // Nothing here marks the user as updated, so binding the row again before the flag changes
        // sends the request again.
        if (!user.followageUpdated) {
            listener.onFollowageUpdateRequested(user.userId, holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }

    inner class InteractionViewHolder(
        val binding: ViewInteractionItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
