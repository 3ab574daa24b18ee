/*
 * Reverses a follow for a suggested member: passes the user id to the listener's onMemberClicked,
 * clears the follow flag, stores and redraws the row, then clears isSent.
 */
package com.selrevel.ui.adapter

import app.post.adapter.MemberSuggestionsAdapter
import com.selrevel.model.MemberItem

class UserSuggestionsItemAdapterSetUpMemberItemView2(
    private val adapter: MemberSuggestionsAdapter,
    private val item: MemberItem,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        // The !! throws on a null member, user, attributes or id, before any state changes.
        adapter.listener.onMemberClicked(item.member?.user?.attributes?.id!!)
        item.member?.user?.attributes?.isFollowing = false
        adapter.memberItems[position] = item
        adapter.notifyItemChanged(position)
        item.isSent = false
    }
}
