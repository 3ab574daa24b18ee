package app.chat.listeners;

import com.selrevel.chat.conversation.ChatAdapter;
import com.selrevel.chat.conversation.ConversationFragment;
import com.selrevel.chat.model.SingleConversationModel;

import java.util.List;

import app.chat.model.MessageItem;

/**
 * Appends a page of messages to the end of the list.
 */
public final class MessagesAppendObserver implements r.u.g0 {
    public final ConversationFragment fragment;

    public MessagesAppendObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ConversationFragment conversationFragment = this.fragment;
        SingleConversationModel singleConversationModel = (SingleConversationModel) obj;
        int i = ConversationFragment.DEFAULT_POSITION;
        a0.l.b.f.i(conversationFragment, "this$0");
        ChatAdapter chatAdapter = conversationFragment.adapter;
        if (chatAdapter != null) {
            List<MessageItem> data = singleConversationModel.getData();
            a0.l.b.f.i(data, "dataToAdd");
            // The old size must be taken before addAll. With 20 items and 10 new ones, positions
            // 20 to 29 are reported as inserted; an empty page reports a count of zero.
            int size = chatAdapter.conversations.size();
            chatAdapter.conversations.addAll(data);
            chatAdapter.notifyItemRangeInserted(size, data.size());
            return;
        }
        a0.l.b.f.p("adapter");
        throw null;
    }
}
