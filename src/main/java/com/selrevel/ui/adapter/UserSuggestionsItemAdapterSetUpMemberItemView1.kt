/*
 * Follows a suggested member: sends the user id to the adapter listener, sets the follow and sent
 * flags, stores the item back in memberItems and redraws its row.
 */
package com.selrevel.ui.adapter

import app.post.adapter.MemberSuggestionsAdapter
import com.selrevel.model.MemberItem

class UserSuggestionsItemAdapterSetUpMemberItemView1(
    private val adapter: MemberSuggestionsAdapter,
    private val item: MemberItem,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        // The !! throws on a null member, user, attributes or id, before any flag or list entry
        // changes.
        adapter.listener.onFollowClicked(item.member?.user?.attributes?.id!!)
        item.member?.user?.attributes?.isFollowing = true
        item.isSent = true
        adapter.memberItems[position] = item
        adapter.notifyItemChanged(position)

    }

}
