/*
 * Shows users as rows through ListAdapter, which diffs each submitted list using UserDiffCallback.
 * Rows are matched by userId, but contents are never reported equal, so every matched row is
 * rebound after each submission. Each bind loads the avatar or a placeholder, sets the name, first
 * name and badge, and wires a tap that passes the userId to UserClickListener.
 */
package app.post.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvatarCardBinding2
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.core.models.User

/**
 * RecyclerView adapter for displaying user followers.
 */
class UserListAdapter(listener: UserClickListener) : ListAdapter<User, UserListAdapter.UserViewHolder>(UserDiffCallback) {
    private val listener: UserClickListener

    /**
     * Create new views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        // Create a new view, which defines the UI of the list item
        val binding: AvatarCardBinding2 = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.followers_item, parent, false)
        return UserViewHolder(binding)
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        val user = getItem(position)
        // A null or empty avatar falls back to the placeholder. The safe call makes the first test
        // false for null, so the second test covers that case.
        if (user.attributes.avatar?.length == 0 || user.attributes.avatar == null) {
            Glide.with(holder.binding.root.context)
                    .load(R.drawable.image_placeholder)
                    .circleCrop()
                    .into(holder.binding.imageProfile)
        } else {
            Glide.with(holder.binding.root.context)
                    .load(user.attributes.avatar)
                    .circleCrop()
                    .into(holder.binding.imageProfile)
        }
        holder.binding.textName.text = user.attributes.userName
        holder.binding.textBio.text = user.attributes.firstName
        if (user.attributes.isVerified) {
            holder.binding.imageVerifiedOrInvestor.setImageResource(R.drawable.ic_verified_user)
        }
        // Applied after the verified icon, so a user with both flags shows the investor icon.
        if (user.attributes.isInvestor) {
            holder.binding.imageVerifiedOrInvestor.setImageResource(R.drawable.ic_investor_user)
        }
        // Both visibility branches are set so a recycled row never keeps a badge from a previous
        // user.
        if (user.attributes.isVerified || user.attributes.isInvestor) {
            holder.binding.imageVerifiedOrInvestor.setVisibility(View.VISIBLE)
        } else {
            holder.binding.imageVerifiedOrInvestor.setVisibility(View.INVISIBLE)
        }
        holder.binding.constraint.setOnClickListener(UserProfileClickListener(this, user))
    }

    private class UserProfileClickListener internal constructor(private val adapter: UserListAdapter, private val user: User) : View.OnClickListener {
        override fun onClick(view: View) {
            adapter.listener.onUserClick(user.userId)
        }
    }

    object UserDiffCallback : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            Log.d("same", (oldItem.userId == newItem.userId).toString())
            // The same userId means the same row, so moves, insertions and removals are detected
            // by id alone.
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            // Always false, so any user present in both the old and new list is rebound on every
            // submitList, even when nothing about it changed.
            return false
        }
    }

    /**
     * Receives clicks on a listed user.
     */
    interface UserClickListener {
        fun onUserClick(userId: Int)
    }

    /**
     * [RecyclerView.ViewHolder] for displaying user followers.
     */
    inner class UserViewHolder(val binding: AvatarCardBinding2) : RecyclerView.ViewHolder(binding.root) {

    }

    init {
        this.listener = listener
    }

}
