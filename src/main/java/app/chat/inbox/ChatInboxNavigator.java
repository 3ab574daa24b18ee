/*
 * Declares one callback through which an implementer receives the chat inbox fragment.
 */
package app.chat.inbox;

import com.selrevel.chat.inbox.ChatInboxFragment;

public interface ChatInboxNavigator {
    void bindFragment(ChatInboxFragment chatInboxFragment);
}
