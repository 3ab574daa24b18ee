/*
 * Binds a list of users into like_interaction_item rows, showing name, category, avatar, a
 * verified or investor icon and a follow/unfollow toggle. Every row gets its own view type equal
 * to its position, and onCreateViewHolder builds the same data-bound UserViewHolder for every
 * type. Each bind attaches new click listeners made from the binding, this adapter and the row's
 * user, and picks which follow controls are visible from isFollowing.
 */
package app.subscriptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.anim.makeInvisible
import app.anim.show
import com.selrevel.databinding.LikeInteractionItemBinding
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.core.models.User

class UsersAdapter(
    val users: ArrayList<User>,
    val listener: UserActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returning the position makes every row a distinct view type, so the recycler only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: LikeInteractionItemBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.like_interaction_item,
            parent,
            false
        )

        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder returns nothing but UserViewHolder.
        val holder = holder as UserViewHolder
        val item = users[position]

        holder.binding.apply {
            username.text = item.attributes.userName
            profession.text = item.attributes.category

            ImageLoader.loadAvatar(profileImage, holder.itemView.context, item.attributes.avatar)

            if (item.attributes.isVerified) {
                holder.binding.username.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_verified_user,
                    0
                )
            }
            // For a user who is both verified and investor, this second call replaces the verified
            // icon, since it sets all four compound drawables.
            if (item.attributes.isInvestor) {
                holder.binding.username.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_investor_user,
                    0
                )
            }

            buttonFollow.setOnClickListener(FollowButtonClickListener(this, this@UsersAdapter, item))
            buttonUnfollow.setOnClickListener(UnfollowButtonClickListener(this, this@UsersAdapter, item))
            username.setOnClickListener(LoveUserTapListener(this@UsersAdapter, item))
            profileImage.setOnClickListener(LoveUserClickListener(this@UsersAdapter, item))

            // Exactly one pair of controls is shown: followed users get unfollow, all others get
            // follow.
            if (item.attributes.isFollowing) {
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
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }

    inner class UserViewHolder(val binding: LikeInteractionItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
