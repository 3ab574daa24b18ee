package app.chat.listeners;

import app.chat.model.MessageItem;
import com.selrevel.chat.conversation.ChatAdapter;
import com.selrevel.chat.conversation.ConversationFragment;

/**
 * Observer on the conversation screen that receives single messages.
 */
public final class ConversationUpdateObserver implements r.u.g0 {
    public final ConversationFragment fragment;

    public ConversationUpdateObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ConversationFragment conversationFragment = this.fragment;
        MessageItem messageItem = (MessageItem) obj;
        int i = ConversationFragment.DEFAULT_POSITION;
        a0.l.b.f.i(conversationFragment, "this$0");
        ChatAdapter chatAdapter = conversationFragment.adapter;
        if (chatAdapter != null) {
            a0.l.b.f.h(messageItem, "it");
            // Each emitted message is removed from the adapter, never inserted or refreshed. A
            // missing adapter throws.
            chatAdapter.removeConversation(messageItem);
            return;
        }
        a0.l.b.f.p("adapter");
        throw null;
    }
}
