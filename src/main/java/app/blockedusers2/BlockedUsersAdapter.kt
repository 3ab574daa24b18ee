/*
 * Shows blocked users in a RecyclerView, one row per User with username, full name, avatar, badge
 * and an unblock button, and narrows the rows by username through a Filter. getItemCount and
 * onBindViewHolder read users. UserFilter always searches originalUsers, and publishResults swaps
 * its result into users before redrawing every row. The unblock button's click handler is given
 * this adapter and the row's User.
 */
package app.blockedusers2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.core.models.User

class BlockedUsersAdapter(
    val listener: ItemListener,
    data: ArrayList<User>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Starts as the same list object as originalUsers. After a filter publishes, it points at the
     * filter's result, which for a null or empty query is originalUsers itself again.
     */
    var users: ArrayList<User> = data
    /**
     * Every search scans this full list, so a new query never narrows an earlier result: typing
     * "ab" after "a" searches all users again.
     */
    val originalUsers: ArrayList<User> = data

    class BlockedUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val usernameText: TextView = itemView.findViewById(R.id.blocked_users_username)
        val realNameText: TextView = itemView.findViewById(R.id.real_name)
        val avatarImage: ImageView = itemView.findViewById(R.id.blocked_users_avatar)
        val unblockButton: TextView = itemView.findViewById(R.id.blocked_users_unblock_button)
        val badgeImage: ImageView = itemView.findViewById(R.id.bagde)
    }

    interface ItemListener {
        fun onItemSelected(itemId: Int, userName: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.blocked_user_item, parent, false)
        return BlockedUserViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: BlockedUserViewHolder = holder as BlockedUserViewHolder
        val user: User = users[position]
        viewHolder.usernameText.text = user.attributes.userName
        // The two parts are always joined with one space, so an empty lastName still leaves a
        // trailing space, as in "Ann ".
        viewHolder.realNameText.text = user.attributes.firstName + " " + user.attributes.lastName
        ImageLoader.loadAvatar(viewHolder.avatarImage, viewHolder.itemView.context, user.attributes.avatar)
        viewHolder.unblockButton.setOnClickListener(UserItemClickListener(this, user))

        // Visibility is set in both branches because holders are rebound to other users, and a
        // badge from an earlier user would otherwise stay. A user who is both verified and
        // investor gets the investor icon, since it is set last.
        if (user.attributes.isVerified || user.attributes.isInvestor) {
            viewHolder.badgeImage.setVisibility(View.VISIBLE)
            if (user.attributes.isVerified) {
                viewHolder.badgeImage.setImageResource(R.drawable.ic_verified_user)
            }
            if (user.attributes.isInvestor) {
                viewHolder.badgeImage.setImageResource(R.drawable.ic_investor_user)
            }
        } else {
            viewHolder.badgeImage.setVisibility(View.GONE)
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun getFilter(): Filter {
        return UserFilter()
    }

    inner class UserFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults: FilterResults = FilterResults()
            if (constraint != null && constraint.length >= 0) {
                if (constraint.length != 0) {
                    // Matching is a case-insensitive substring test on userName only: the query
                    // "Jo" becomes "jo" and matches both "john" and "MaJor".
                    val filterPattern: String = constraint.toString().lowercase()
                    val filteredUsers: ArrayList<User?> = ArrayList()
                    for (user: User in originalUsers) {
                        if (user.attributes.userName.lowercase()
                                .contains(filterPattern)) filteredUsers.add(user)
                    }
                    filterResults.count = filteredUsers.size
                    filterResults.values = filteredUsers
                    return filterResults
                }
            }
            // A null or empty constraint ends here and returns the unfiltered originalUsers list.
            filterResults.count = originalUsers.size
            filterResults.values = originalUsers
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            // No per-item diff is computed, so every visible row is rebound.
            users = filterResults!!.values as ArrayList<User>
            notifyDataSetChanged()
        }
    }

}
