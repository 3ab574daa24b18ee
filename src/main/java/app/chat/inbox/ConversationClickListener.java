/*
 * Handles a tap on a conversation row by reporting the row's conversation to the adapter
 * listener's onConversationLongClick, then closing the row's swipe-reveal layout. The adapter, the
 * conversation and the view holder are all captured at construction, so the listener must be
 * rebuilt whenever the holder is rebound to another item.
 */
package app.chat.inbox;

import android.view.View;

import app.chat.model.ConversationItem;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationClickListener implements View.OnClickListener {
    public final InboxAdapter adapter;
    public final ConversationItem conversation;
    public final InboxAdapter.ConversationsViewHolder holder;

    public ConversationClickListener(InboxAdapter conversationsAdapter, ConversationItem conversationItem, InboxAdapter.ConversationsViewHolder conversationsViewHolder) {
        this.adapter = conversationsAdapter;
        this.conversation = conversationItem;
        this.holder = conversationsViewHolder;
    }

    @Override
    public final void onClick(View view) {
        InboxAdapter conversationsAdapter = this.adapter;
        ConversationItem conversationItem = this.conversation;
        InboxAdapter.ConversationsViewHolder conversationsViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(conversationsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(conversationItem, "$conversation");
        Intrinsics.checkNotNullParameter(conversationsViewHolder, "this$1");
        // The listener is notified before the row closes, so it sees the conversation while the
        // swipe layout is still open.
        conversationsAdapter.getListener().onConversationLongClick(conversationItem);
        // Passing true to close() is the holder's way of shutting the revealed actions once the
        // tap is handled.
        conversationsViewHolder.getBinding().swipeRevealLayout.close(true);
    }
}
