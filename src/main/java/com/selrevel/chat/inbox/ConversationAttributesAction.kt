/*
 * Reports one row's conversation attributes to the adapter's listener and logs them, but only when
 * there are fewer than three; larger sets do nothing.
 */
package com.selrevel.chat.inbox

import android.util.Log
import app.chat.inbox.InboxAdapter
import app.chat.model.ConversationItem

class ConversationAttributesAction(private val item: ConversationItem, private val adapter: InboxAdapter) : Function0<Unit> {
    override fun invoke() {
        if (item.conversation.attributes.size < 3) {
            adapter.listener.onAttributesSelected(item.conversation.attributes.toList())
            Log.i("asdf", "bind: ${item.conversation.attributes.toList()}")
        }
    }
}
