/*
 * A no-argument callback for one row that passes the item's id and its conversation image view to
 * the adapter's listener.
 */
package com.selrevel.chat.inbox

import app.chat.inbox.InboxAdapter
import app.chat.model.ConversationItem

class AvatarClickAction(
    private val adapter: InboxAdapter,
    private val item: ConversationItem,
    private val holder: InboxAdapter.ConversationsViewHolder
) :
    Function0<Unit> {
    override fun invoke() {
        adapter.listener.onAvatarClick(item.id, holder.binding.conversationImage)
    }
}
