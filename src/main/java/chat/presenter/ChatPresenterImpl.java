/*
 * Presenter for the chat input that reaches its ChatView through viewRef. A null reference or a
 * null view both count as no screen to update. Text sending and the coded actions follow one
 * pattern: if the chat cache holds pending messages, the view first clears notifications and then
 * shows the text.
 */
package chat.presenter;

import android.app.NotificationManager;
import android.content.Context;

import app.sdk.chat.cache.ChatCache;
import app.sdk.chat.sync.ChatSyncManager;
import app.chat.notification.NotificationHelper;
import app.core.ContextProvider2;
import app.ui.presenter.BasePresenter;

import com.instabug.library.model.Attachment;

import java.util.ArrayList;
import java.util.Objects;

public class ChatPresenterImpl extends BasePresenter implements ChatPresenter {

    /**
     * Only codes 160, 161 and 164 are handled; any other value does nothing.
     */
    public void dispatchAction(int action) {
        ChatView view;

        switch (action) {
            case 160:
                if (hasQueuedMessages() && viewRef != null) {
                    view = (ChatView) viewRef.get();
                    if (view != null) {
                        view.clearNotifications();
                    }
                }

                break;

            case 161:
                if (viewRef != null) {
                    view = (ChatView) viewRef.get();
                } else {
                    view = null;
                }

                // The view's current text goes through sendText; a null text sends nothing.
                if (view != null && view.getMessageText() != null) {
                    sendText(view.getMessageText());
                }

                break;

            case 164:
                if (viewRef != null) {
                    view = (ChatView) viewRef.get();
                } else {
                    view = null;
                }

                // Both text and an attachment are required; if either is null, the action is
                // skipped.
                if (view != null && view.getMessageText() != null && view.getAttachment() != null) {
                    String text = view.getMessageText();
                    Attachment attachment = view.getAttachment();

                    if (viewRef != null) {
                        view = (ChatView) viewRef.get();
                    } else {
                        view = null;
                    }

                    if (hasQueuedMessages() && view != null) {
                        view.clearNotifications();
                    }

                    if (view != null) {
                        // The attachment reaches only showSentMessage, and sendText is not used on
                        // this path.
                        view.showSentMessage(text, attachment);
                    }
                }
                break;
        }
    }

    public ChatPresenterImpl(ChatView view) {
        super(view);
    }

    @Override
    public void sendMessage(String text) {
        sendText(text);
    }

    @Override
    public void cancelUpload() {
        Objects.requireNonNull(ChatSyncManager.getInstance());
    }

    @Override
    public void cancelNotification() {
        NotificationHelper notificationHelper = NotificationHelper.getInstance();
        Context context = ContextProvider2.getContext();
        // If no helper instance exists, this throws NullPointerException before the context is
        // checked.
        Objects.requireNonNull(notificationHelper);
        // Without a context nothing is cancelled. With one, the notification posted with id 0 is
        // removed through the platform NotificationManager.
        if (context != null) {
            ((NotificationManager) context.getSystemService("notification")).cancel(0);
        }
    }

    public final void sendText(String text) {
        ChatView view;
        if (viewRef != null) {
            view = (ChatView) viewRef.get();
        } else {
            view = null;
        }

        // Notifications are cleared before the text is shown, and only while the cache reports
        // pending messages.
        if (hasQueuedMessages() && view != null) {
            view.clearNotifications();
        }

        if (view != null) {
            view.showMessageText(text);
        }
    }

    public final boolean hasQueuedMessages() {
        // The cast requires getPendingMessages to return an ArrayList. An empty list gives false.
        return ((ArrayList) ChatCache.getPendingMessages()).size() > 0;
    }
}
