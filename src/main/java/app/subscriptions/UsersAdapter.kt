package app.subscriptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.anim.makeInvisible
import app.anim.show
import app.databinding.RowDetailBinding
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.core.models.User

class UsersAdapter(
    val users: ArrayList<User>,
    val listener: UserActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each position gets its own view type, so a holder is only ever rebound to the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: RowDetailBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.like_interaction_item,
            parent,
            false
        )

        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only returns UserViewHolder.
        val holder = holder as UserViewHolder
        val item = users[position]

        holder.binding.apply {
            footerText.text = item.attributes.userName
            titleText.text = item.attributes.category

            ImageLoader.loadAvatar(arrowIcon, holder.itemView.context, item.attributes.avatar)

            if (item.attributes.isVerified) {
                holder.binding.footerText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_verified_user,
                    0
                )
            }
            // This is checked after the verified badge, so a user who is both shows only the
            // investor icon.
            if (item.attributes.isInvestor) {
                holder.binding.footerText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_investor_user,
                    0
                )
            }

            // Listeners are replaced on every bind so they capture the current item.
            leftIcon.setOnClickListener(FollowButtonClickListener(this, this@UsersAdapter, item))
            rightIcon.setOnClickListener(UnfollowButtonClickListener(this, this@UsersAdapter, item))
            footerText.setOnClickListener(LoveUserTapListener(this@UsersAdapter, item))
            arrowIcon.setOnClickListener(LoveUserClickListener(this@UsersAdapter, item))

            // Exactly one button and label pair is shown, chosen by the current follow state.
            if (item.attributes.isFollowing) {
                leftIcon.makeInvisible()
                subtitleText.makeInvisible()
                rightIcon.show()
                valueText.show()
            } else {
                leftIcon.show()
                subtitleText.show()
                rightIcon.makeInvisible()
                valueText.makeInvisible()
            }
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }

    inner class UserViewHolder(val binding: RowDetailBinding) :
        RecyclerView.ViewHolder(binding.root)
}
