/*
 * Forwards a tap on a conversation row to the adapter's callbacks, handing over the conversation
 * item bound when this listener was created.
 */
package app.conversation.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.model.ItemConversation;

public final class ConversationClickListener implements View.OnClickListener {
    public final ConversationListAdapter owner;
    public final ItemConversation item;

    @Override
    public final void onClick(View view) {
        ConversationListAdapter conversationListAdapter = this.owner;
        ItemConversation itemConversation = this.item;
        Intrinsics.checkNotNullParameter(conversationListAdapter, "this$0");
        // The callbacks are looked up on every click rather than cached, so whatever the adapter
        // holds at tap time receives the item; a null item throws before the callback runs.
        ConversationClickListener2 listener = conversationListAdapter.getCallbacks();
        Intrinsics.checkNotNullExpressionValue(itemConversation, "item");
        listener.onConversationClicked(itemConversation);
    }

    public ConversationClickListener(ConversationListAdapter owner, ItemConversation item) {
        this.owner = owner;
        this.item = item;
    }
}
