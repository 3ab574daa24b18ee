/*
 * Single-method contract for being told that a conversation fragment is ready, which it receives
 * as the argument.
 */
package app.chat.listeners;

import com.selrevel.chat.conversation.ConversationFragment;

public interface ConversationCallback {
    void onConversationReady(ConversationFragment conversationFragment);
}
