/*
 * Shows each User as a follower row with avatar, user name, first name and badge. Each row's tap
 * handler is a UserFollowClickListener built from this adapter and that row's user.
 * UserSelectListener declares onUserSelected(userId), and an implementation is held in listener.
 */
package app.post.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discover.click.BaseViewHolder
import app.discover.click.FollowerViewHolder
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.core.models.User

class SubscribersAdapter(
    var users: ArrayList<User>,
    val listener: UserSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface UserSelectListener {
        fun onUserSelected(userId: Int)
    }

    override fun getItemCount() = users.size

    override fun getItemViewType(position: Int): Int {
        val user = users[position]
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.followers_item, parent, false)

        return FollowerViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolderLocal = holder as BaseViewHolder

        val user = users[position]

        // Holders always come from FollowerViewHolder.create. A null or empty avatar loads the
        // placeholder drawable instead, and both are circle-cropped.
        viewHolderLocal as FollowerViewHolder

        (if (user.attributes.avatar.isNullOrEmpty())
            Glide.with(viewHolderLocal.itemView.context)
                .load(R.drawable.image_placeholder)
        else Glide.with(viewHolderLocal.itemView.context)
            .load(user.attributes.avatar))
            .circleCrop()
            .into(viewHolderLocal.avatarImage)
        viewHolderLocal.nameText.text = user.attributes.userName
        // bioText is filled with the user's first name.
        viewHolderLocal.bioText.text = user.attributes.firstName

        // If both flags are set, the investor icon wins as it is set last. With neither flag,
        // INVISIBLE keeps the badge's space.
        if (user.attributes.isVerified) viewHolderLocal.verifiedImage.setImageResource(
            R.drawable.ic_verified_user
        )

        if (user.attributes.isInvestor) viewHolderLocal.verifiedImage.setImageResource(
            R.drawable.ic_investor_user
        )
        viewHolderLocal.verifiedImage.visibility =
            if (!user.attributes.isVerified && !user.attributes.isInvestor) View.INVISIBLE else View.VISIBLE


        // Rebuilt on every bind so a recycled row carries its current user.
        viewHolderLocal.container.setOnClickListener(
            UserFollowClickListener(this, user)
        )

    }

}
