/*
 * Shows user suggestions in rows built by FollowerViewHolder, loading avatars through the
 * RequestManager passed in and filling name, real name and a badge icon. Each row's container gets
 * a click listener holding this adapter and the user. Binding the row five places before the end
 * of `users` calls onLoadMore, and addUsers appends the next page and announces only the new
 * range.
 */
package app.discover.usertab.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discover.click.BaseViewHolder
import app.discover.click.FollowerViewHolder
import com.bumptech.glide.RequestManager
import com.selrevel.R
import com.selrevel.datasource.api.data.suggestions.UserSuggestion

class UserSuggestionAdapter(data: ArrayList<UserSuggestion>,
                            val listener: UserSuggestionListener,
                            private val requestManager: RequestManager) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The constructor's list is kept as is, so addUsers also grows the caller's list.
     */
    var users: ArrayList<UserSuggestion> = data
    private val prefetchDistance = 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        LayoutInflater.from(parent.context).inflate(R.layout.followers_item, parent, false)
        return FollowerViewHolder.create(parent)
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        val model = users[position]

        with((viewHolder as FollowerViewHolder)) {
            requestManager
                .load(model.attributes.avatar)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(viewHolder.avatarImage)

            viewHolder.nameText.text = model.attributes.name
            viewHolder.bioText.text = model.attributes.realname

            // The investor check runs second, so a user who is both verified and investor shows
            // the investor icon.
            if (model.attributes.is_verified) {
                viewHolder.verifiedImage.setImageResource(R.drawable.ic_verified_user)
            }

            if (model.attributes.is_investor) {
                viewHolder.verifiedImage.setImageResource(R.drawable.ic_investor_user)
            }


            // INVISIBLE keeps the badge's space in the layout; the old icon on a recycled holder
            // stays set but hidden when neither flag is true.
            viewHolder.verifiedImage.visibility = if (!model.attributes.is_verified && !model.attributes.is_investor)
                View.INVISIBLE else View.VISIBLE
            viewHolder.container.setOnClickListener(UserSuggestionClickListener(this@UserSuggestionAdapter, model))
        }

        // With 30 users this fires on binding position 25; lists shorter than 5 never trigger it.
        if (position == users.size - prefetchDistance) {
            listener.onLoadMore()
        }


    }

    fun addUsers(dataToAdd: ArrayList<UserSuggestion>) {
        // The start is captured before addAll, so 12 existing plus 8 new notifies positions 12 to
        // 19.
        val start = users.size
        users.addAll(dataToAdd)
        notifyItemRangeInserted(start, dataToAdd.size)
    }

    override fun getItemCount(): Int {
        return users.size
    }

}
