/*
 * Handles a tap on the notification's reply button. It takes the pending InAppReplyAction from the
 * shared InAppNotificationView, hides the view, submits the reply off the main thread and starts
 * the chat screen for the message's chat.
 */
package app.chat.notification;

import android.content.Context;
import android.view.View;

import app.chat.settings.ShapeTemplates;
import threading.BackgroundExecutor;

/** The notification's reply button: the message is marked read and its chat's conversation opens. */
public class BitmapRequest implements View.OnClickListener {
    public final InAppNotificationView notificationView;

    public BitmapRequest(InAppNotificationView notificationView) {
        this.notificationView = notificationView;
    }

    @Override
    public void onClick(View view) {
        // The action is read before hide runs. When the view holds no action, the tap only hides
        // the notification.
        final InAppReplyAction action = notificationView.actionHandler;
        notificationView.hide(true);
        if (action == null) {
            return;
        }
        // submitReply runs on a background thread, so the activity starts without waiting for it.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                action.submitReply();
            }
        });
        Context context = view.getContext();
        context.startActivity(ShapeTemplates.getChatIntent(context, action.message.chatId));
    }
}
