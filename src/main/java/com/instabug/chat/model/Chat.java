/*
 * Holds one chat's summary read from and written to JSON under the same snake_case keys.
 */
package com.instabug.chat.model;

import org.json.JSONException;
import org.json.JSONObject;

/** One conversation of the user with the app's team: its id, who wrote last, what and when, unread count. */
public class Chat {
    public String id;
    public String senderName;
    public String lastMessage;
    public String lastMessageId;
    public long lastMessageAt;
    public int unreadCount;

    public static Chat fromJson(JSONObject json) {
        Chat chat = new Chat();
        chat.id = json.optString("id");
        chat.senderName = json.optString("sender_name");
        chat.lastMessage = json.optString("last_message");
        // A missing id stays null, while the other strings default to "" and the numbers to 0;
        // toJson then drops a null id's key, as JSONObject.put removes a key given null.
        chat.lastMessageId = json.optString("last_message_id", null);
        chat.lastMessageAt = json.optLong("last_message_at");
        chat.unreadCount = json.optInt("unread_count");
        return chat;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("id", id).put("sender_name", senderName).put("last_message", lastMessage).put("last_message_id", lastMessageId)
                .put("last_message_at", lastMessageAt).put("unread_count", unreadCount);
    }
}
