/*
 * Presents a list that mixes header rows and member rows, picking the row type by whether an
 * item's header text is empty, and filters members by user name. For member rows it loads the
 * avatar with Glide, shows a verified or investor badge, shows either the follow or the unfollow
 * control, and attaches throttled click handlers built from the adapter, the item and its
 * position. The filter builds a result list, and publishResults assigns it to memberItems and
 * redraws every row. getItemCount, getItemViewType and onBindViewHolder all read memberItems, so
 * they follow the latest filter result.
 */
package app.post.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.anim.setThrottledClick
import com.selrevel.ui.adapter.UserSuggestionsItemAdapterSetUpMemberItemView1
import com.selrevel.ui.adapter.UserSuggestionsItemAdapterSetUpMemberItemView2
import com.bumptech.glide.Glide
import app.discover.click.BaseViewHolder
import app.discover.click.MemberHeaderViewHolder
import app.discover.click.MemberViewHolder
import com.selrevel.R
import com.selrevel.model.MemberItem

class MemberSuggestionsAdapter(
        var memberItems: ArrayList<MemberItem>,
        val listener: MemberActionListener)  : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable{

    /**
     * Both fields hold the very list passed at construction, not copies, so later changes to that
     * ArrayList show up here, while reassigning memberItems leaves them pointing at the original
     * list.
     */
    private val sourceItems = memberItems
    private val defaultItems = memberItems

    interface MemberActionListener{
        fun onMemberClicked(position: Int)
        fun onFollowClicked(position: Int)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The holder class was chosen in onCreateViewHolder from getItemViewType, so it matches
        // whether memberItems[i] has a header.
        when (holder) {
            is MemberHeaderViewHolder -> {
                val memberHeaderItem = memberItems[i]
                holder.nameText.text = memberHeaderItem.header
            }
            is MemberViewHolder -> {
                val memberItem = memberItems[i]
                val avatarSrc = memberItem.member?.user?.attributes?.avatar ?: ""
                holder.nameText.text = memberItem.member?.user?.attributes?.userName
                Glide.with(holder.itemView.context)
                        .asBitmap()
                        .load(avatarSrc)
                        .circleCrop()
                        .into(holder.profileImage)

                // The investor check runs second, so when a user is both verified and an investor
                // the investor icon is the one left showing.
                if(memberItem.member?.user?.attributes?.isVerified!!){
                    holder.verifiedImage.setImageResource(R.drawable.ic_verified_user)
                }
                if(memberItem.member?.user?.attributes?.isInvestor!!){
                    holder.verifiedImage.setImageResource(R.drawable.ic_investor_user)
                }

                // INVISIBLE rather than GONE keeps the badge's space in the layout when neither
                // flag is set.
                holder.verifiedImage.visibility = if(
                    memberItem.member?.user?.attributes?.isVerified!!
                            || memberItem.member?.user?.attributes?.isInvestor!!)
                    View.VISIBLE
                else View.INVISIBLE

                holder.bioText.text = memberItem.member?.user?.attributes?.category

                // Each branch sets all four views, so a recycled holder never keeps the controls
                // of the member it showed before.
                if(memberItem.member!!.user.attributes.isFollowing){
                    holder.followButton.visibility = View.INVISIBLE
                    holder.followText.visibility = View.INVISIBLE
                    holder.unfollowButton.visibility = View.VISIBLE
                    holder.unfollowText.visibility = View.VISIBLE
                }else{
                    holder.followButton.visibility = View.VISIBLE
                    holder.followText.visibility = View.VISIBLE
                    holder.unfollowButton.visibility = View.INVISIBLE
                    holder.unfollowText.visibility = View.INVISIBLE
                }

                // Both handlers are built with this adapter, the bound item and the bind position
                // i, and use the same throttle value of 500.
                holder.followButton.setThrottledClick(500, UserSuggestionsItemAdapterSetUpMemberItemView1(this, memberItem, i))
                holder.unfollowButton.setThrottledClick(500, UserSuggestionsItemAdapterSetUpMemberItemView2(this, memberItem, i))
            }
        }
    }

    /**
     * Type 0 is a header and type 1 a member, matching getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: BaseViewHolder
        when(viewType){
            0 -> {
                viewHolder = MemberHeaderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.member_header_item, parent, false))
            }
            1 -> {
                viewHolder = MemberViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.suggested_friends_item, parent, false))
            }
            else -> {
                val msg = "Unknown viewType $viewType"
                throw ClassCastException(msg)
            }
        }
        return viewHolder
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * A non-empty query is lowercased and matched as a substring of each lowercased user
             * name in sourceItems; for example "an" keeps both "Dana" and "ANNA". Items whose
             * member is null never appear in a filtered result. A null or empty query returns
             * defaultItems as is.
             */
            override fun performFiltering(charSecuence: CharSequence?): FilterResults {
                val results = FilterResults()
                if (charSecuence != null && charSecuence.length >= 0 && charSecuence.isEmpty()==false) {
                    val query = charSecuence.toString().lowercase()
                    val filteredList = ArrayList<MemberItem>()
                    sourceItems.forEach {
                        val member = it.member
                        if(member!=null){
                            val userName = member.user.attributes.userName.lowercase()
                            if(userName.contains(query)) filteredList.add(it)
                        }
                    }
                    results.count = filteredList.size
                    results.values = filteredList
                } else {
                    results.count = defaultItems.size
                    results.values = defaultItems
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The result, either the new filtered list or defaultItems itself, replaces
                // memberItems, and all rows are redrawn.
                memberItems = results!!.values as ArrayList<MemberItem>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return memberItems.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = memberItems.get(position)
        // A null or empty header marks a member row (type 1); any other header makes a header row
        // (type 0).
        if (item.header.isNullOrEmpty()) return 1
        return 0
    }

}
