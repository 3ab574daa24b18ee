/*
 * Reacts to a sent text message by clearing the input field, adding the message's data to the
 * adapter through addConversationIfNew, and then scrolling the conversation list to position 0.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;
import app.ui.binding2.ConversationBaseBinding;
import com.selrevel.chat.conversation.ChatAdapter;
import com.selrevel.chat.conversation.ConversationFragment;

public final class SentMessageObserver implements Observer<com.selrevel.chat.model.TextMessageModel> {
    public final ConversationFragment fragment;

    public SentMessageObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onChanged(com.selrevel.chat.model.TextMessageModel textMessageModel) {
        ConversationFragment conversationFragment = this.fragment;
        ConversationBaseBinding conversationBaseBinding = conversationFragment.binding;
        // Clearing the returned text empties the field in place, without setting new text.
        conversationBaseBinding.messageInput.getText().clear();
        ChatAdapter chatAdapter = conversationFragment.adapter;
        chatAdapter.addConversationIfNew(textMessageModel.getData());
        ConversationBaseBinding conversationBaseBinding2 = conversationFragment.binding;
        // The scroll comes after the add, so it runs against the list that already includes the
        // new message.
        conversationBaseBinding2.conversationRecycler.scrollToPosition(0);
    }
}
