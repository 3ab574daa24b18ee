/*
 * Runs on a background thread. It decodes the avatar with BitmapFactory from a plain URL stream,
 * then posts to the main looper to set it if the notification still shows the view this task was
 * made for.
 */
package app.chat.notification;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.instabug.library.ui.custom.CircularImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import app.chat.data.NotificationData;
import app.media2.CoreUtils;

/**
 * Loads the sender's avatar (background thread) and shows it, unless the notification's view has
 * been replaced meanwhile.
 */
public class PaddedDrawable implements Runnable {
    public final InAppNotificationView notificationView;
    public final NotificationData data;
    public final CircularImageView avatarView;
    public final View view;

    public PaddedDrawable(InAppNotificationView notificationView, NotificationData data, CircularImageView avatarView, View view) {
        this.notificationView = notificationView;
        this.data = data;
        this.avatarView = avatarView;
        this.view = view;
    }

    @Override
    public void run() {
        final Bitmap avatar;
        // try-with-resources closes the stream whether or not decoding succeeds. A failed download
        // is only logged, and the avatar view is left as it is.
        try (InputStream in = new URL(data.avatarUrl).openStream()) {
            avatar = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            CoreUtils.logErrorWithThrowable("IBG-Chats", "couldn't load the sender's avatar", e);
            return;
        }
        // decodeStream gives null for bytes it cannot decode; in that case, or with no avatar
        // view, nothing is posted.
        if (avatar == null || avatarView == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object shown = notificationView.notificationViewRef != null ? notificationView.notificationViewRef.get() : null;
                // Identity check: if a newer notification's view replaced this one during the
                // download, the late bitmap would show on the wrong sender, so it is dropped.
                if (shown == view) {
                    avatarView.setImageBitmap(avatar);
                }
            }
        });
    }
}
