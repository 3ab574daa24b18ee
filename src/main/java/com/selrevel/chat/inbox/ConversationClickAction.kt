package com.selrevel.chat.inbox

import app.chat.inbox.InboxAdapter
import app.chat.model.ConversationItem

/**
 * The row's camera icon: each instance is bound to one item, so a click reports that item's id.
 */
class ConversationClickAction(private val adapter: InboxAdapter, private val item: ConversationItem) : Function0<Unit> {
    override fun invoke() {
        adapter.listener.onCameraClick(item.id)
    }
}
