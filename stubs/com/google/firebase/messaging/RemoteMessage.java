/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (see FirebaseMessagingService here): a message made
 * from a Bundle. "from" is the sender; "gcm.notification.title", "gcm.notification.body" and
 * "gcm.notification.image" make up its notification part (none when all three are missing); every other
 * entry is its data.
 */
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the library's RemoteMessage, keys starting with "google." and the keys "message_type" and
 * "collapse_key" also land in the data map, and values that are not strings are turned into
 * strings instead of being skipped.
 */
public class RemoteMessage {
    static final String TITLE = "gcm.notification.title";
    static final String BODY = "gcm.notification.body";
    static final String IMAGE = "gcm.notification.image";

    private final String from;
    private final Map<String, String> data = new LinkedHashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        from = bundle.getString("from");
        for (String key : bundle.keySet()) {
            if (!key.equals("from") && !key.startsWith("gcm.notification.")) {
                Object value = bundle.get(key);
                data.put(key, value == null ? null : value.toString());
            }
        }
        if (bundle.containsKey(TITLE) || bundle.containsKey(BODY) || bundle.containsKey(IMAGE)) {
            String image = bundle.getString(IMAGE);
            notification = new Notification(bundle.getString(TITLE), bundle.getString(BODY),
                    image == null ? null : Uri.parse(image));
        } else {
            notification = null;
        }
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;

        Notification(String title, String body, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }
}
