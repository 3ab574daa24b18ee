package app.chat2;

import java.util.List;

import app.sdk.chat.cache.ChatCache;
import app.sdk.chat.sync.ChatSyncManager;

/**
 * Triggers a chats sync when there are cached chats or pending messages.
 */
public class PendingChatsSender implements Runnable {

    /**
     * Either list being non-empty is enough; two empty lists skip the sync.
     */
    @Override
    public void run() {
        List chats = ChatCache.getChats();
        List pending = ChatCache.getPendingMessages();
        if (!chats.isEmpty() || !pending.isEmpty()) {
            ChatSyncManager.getInstance().sync();
        }
    }
}
