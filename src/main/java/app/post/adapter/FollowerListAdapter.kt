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

/**
 * users starts empty. Callers fill or replace it and must notify the adapter themselves, since the
 * property has no setter logic.
 */
class FollowerListAdapter(listener: FollowerClickListener) : RecyclerView.Adapter<BaseViewHolder>() {
    var users: ArrayList<User>
    private val listener: FollowerClickListener


    /**
     * Create a new view-holder for the RecyclerView to use to display items of the given type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val followerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.followers_item, parent, false)
        // The holder comes from FollowerViewHolder.create, which builds its own view from parent.
        return FollowerViewHolder.create(parent)
    }

    /**
     * Get the type of view that will be created by [onCreateViewHolder] for the given position.
     */
    override fun getItemViewType(position: Int): Int {
        val item: User = users[position]
        val viewMode = 0
        return viewMode
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        val user: User = users[position]
        val findHolder = viewHolder as FollowerViewHolder


        // Set avatar image.
        if (user.attributes.avatar.length > 0) {
            // avatar is read without a null check, so it must be non-null. An empty string falls
            // through to the placeholder.
            Glide.with(viewHolder.itemView.context).load(user.attributes.avatar).circleCrop().into(findHolder.avatarImage)
        } else {
            Glide.with(viewHolder.itemView.context).load(R.drawable.image_placeholder).circleCrop().into((findHolder.avatarImage))
        }
        // The name row shows userName and the bio row shows firstName.
        findHolder.nameText.text = user.attributes.userName
        findHolder.bioText.text = user.attributes.firstName

        // Show or hide verified tag.
        if (user.attributes.isVerified) {
            // Investor is applied last, so the investor icon wins when both flags are set.
            findHolder.verifiedImage.setImageResource(R.drawable.ic_verified_user)
        }
        if (user.attributes.isInvestor) {
            findHolder.verifiedImage.setImageResource(R.drawable.ic_investor_user)
        }
        if (user.attributes.isVerified || user.attributes.isInvestor) {
            findHolder.verifiedImage.setVisibility(View.VISIBLE)
        } else {
            findHolder.verifiedImage.setVisibility(View.INVISIBLE)
        }

        // Register on click listener.
        findHolder.container.setOnClickListener(UserDetailClickListener(this, user))

    }

    private class UserDetailClickListener internal constructor(private val adapter: FollowerListAdapter, private val user: User) : View.OnClickListener {
        override fun onClick(view: View) {
            // Only the follower's userId goes to the listener.
            adapter.listener.onFollowerClick(user.userId)
        }
    }

    interface FollowerClickListener {
        fun onFollowerClick(followerId: Int)
    }



    /**
     * Return the size of the dataset (invoked by the layout manager)
     */
    override fun getItemCount(): Int {
        return users.size
    }

    init {
        users = ArrayList()
        this.listener = listener
    }
}
