/*
 * Writes a notification's sender and message into its view on the main thread. It also resets the
 * avatar image, which PaddedDrawable later fills from the network.
 */
package app.chat.notification;

import android.view.View;
import android.widget.TextView;

import com.instabug.library.ui.custom.CircularImageView;
import com.selrevel.R;

import app.chat.data.NotificationData;

/** Puts the notification's sender and message in its view; the last sender's avatar is cleared (main thread). */
public class simpleCache implements Runnable {
    public final InAppNotificationView notificationView;
    public final View view;
    public final CircularImageView avatarView;
    public final NotificationData data;

    public simpleCache(InAppNotificationView notificationView, View view, CircularImageView avatarView, NotificationData data) {
        this.notificationView = notificationView;
        this.view = view;
        this.avatarView = avatarView;
        this.data = data;
    }

    @Override
    public void run() {
        TextView sender = view.findViewById(R.id.senderNameTextView);
        TextView message = view.findViewById(R.id.senderMessageTextView);
        // Each text view is looked up by id and may be absent from the layout, so it is set only
        // when found.
        if (sender != null) {
            sender.setText(data.sender);
        }
        if (message != null) {
            message.setText(data.message);
        }
        // The avatar is cleared before PaddedDrawable's download finishes, so the last sender's
        // picture never shows with new text. If the download fails, the avatar stays blank.
        if (avatarView != null) {
            avatarView.setImageDrawable(null);
        }
    }
}
