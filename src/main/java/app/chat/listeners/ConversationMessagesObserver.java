package app.chat.listeners;

import app.ui.binding2.ConversationBaseBinding;
import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;
import com.selrevel.chat.conversation.ConversationFragment;

/**
 * For each emitted message, hands it to addConversationIfNew and then scrolls the list to position
 * 0.
 */
public final class ConversationMessagesObserver implements r.u.g0 {
    public final ConversationFragment fragment;

    public ConversationMessagesObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override // r.u.g0
    public final void onChanged(Object value) {
        MessageItem messageItem = (MessageItem) value;
        ConversationFragment this$0 = this.fragment;
        int defaultPosition = ConversationFragment.DEFAULT_POSITION;
        a0.l.b.f.i(this$0, "this$0");
        ChatAdapter chatAdapter = this$0.adapter;
        if (chatAdapter != null) {
            a0.l.b.f.h(messageItem, "it");
            chatAdapter.addConversationIfNew(messageItem);
            ConversationBaseBinding conversationBaseBinding = this$0.binding;
            if (conversationBaseBinding != null) {
                // This scroll runs after every emission, whatever addConversationIfNew did with
                // the message.
                conversationBaseBinding.conversationRecycler.scrollToPosition(0);
            } else {
                a0.l.b.f.p("binding");
                throw null;
            }
        } else {
            // If adapter is still null, the observer fails with an exception instead of dropping
            // the message.
            a0.l.b.f.p("adapter");
            throw null;
        }
    }
}
