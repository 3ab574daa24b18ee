package app.chat.inbox;

import android.view.View;

import app.chat.model.ConversationItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * The row's delete button: passes only the conversation id to onDeleteClick. The item is captured
 * at construction, so the listener must be rebuilt when the row is rebound.
 */
public final class ConversationActionClickListener implements View.OnClickListener {
    public final InboxAdapter adapter;
    public final ConversationItem conversation;

    public ConversationActionClickListener(InboxAdapter conversationsAdapter, ConversationItem conversationItem) {
        this.adapter = conversationsAdapter;
        this.conversation = conversationItem;
    }

    @Override
    public final void onClick(View view) {
        InboxAdapter conversationsAdapter = this.adapter;
        ConversationItem conversationItem = this.conversation;
        Intrinsics.checkNotNullParameter(conversationsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(conversationItem, "$conversation");
        conversationsAdapter.getListener().onDeleteClick(conversationItem.getId());
    }
}
