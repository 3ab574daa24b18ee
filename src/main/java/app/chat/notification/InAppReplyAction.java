/*
 * Handles a reply action on an in-app notification. It stores a read receipt for the triggering
 * message, requests a sync when a sync manager exists, and clears the shared in-app-notification
 * flag.
 */
package app.chat.notification;

import app.chat.cache.ReadReceiptCache;
import app.chat.data.ReadReceipt;
import app.sdk.chat.sync.ChatSyncManager;
import app.core.CoreState;
import app.media2.CoreUtils;

import com.instabug.chat.model.ChatMessage;

import java.util.Objects;

public class InAppReplyAction {
    public final ChatMessage message;
    public final NotificationHelper manager;

    public InAppReplyAction(NotificationHelper notificationHelper, ChatMessage chatMessage) {
        manager = notificationHelper;
        message = chatMessage;
    }

    /**
     * readAt is in seconds. The receipt is cached before the sync, so the sync can pick it up.
     */
    public void submitReply() {
        ReadReceiptCache cache = ReadReceiptCache.getInstance();
        String messageId = message.messageId;
        Objects.requireNonNull(cache);
        ReadReceipt message = new ReadReceipt();
        message.chatId = this.message.chatId;
        message.messageId = messageId;
        message.readAt = CoreUtils.getCurrentTimeSeconds();
        cache.add(message);
        if (ChatSyncManager.getInstance() != null) {
            ChatSyncManager.getInstance().sync();
        }
        manager.getClass();
        CoreState.getInstance().inAppNotificationShown = false;
        CoreState.getInstance().onNotificationHandled();
    }
}
