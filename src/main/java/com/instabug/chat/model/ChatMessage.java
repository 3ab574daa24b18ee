package com.instabug.chat.model;

import org.json.JSONException;
import org.json.JSONObject;

/** One message of a chat: the chat it belongs to, its text, who wrote it and when. */
public class ChatMessage {
    public String messageId;
    public String chatId;
    public String body;
    public String senderName;
    public String senderAvatarUrl;
    public long messagedAt;

    public static ChatMessage fromJson(JSONObject json) {
        ChatMessage message = new ChatMessage();
        message.messageId = json.optString("id", null);
        message.chatId = json.optString("chat_id", null);
        message.body = json.optString("body");
        message.senderName = json.optString("sender_name", null);
        message.senderAvatarUrl = json.optString("sender_avatar_url", null);
        message.messagedAt = json.optLong("messaged_at");
        return message;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("id", messageId).put("chat_id", chatId).put("body", body).put("sender_name", senderName)
                .put("sender_avatar_url", senderAvatarUrl).put("messaged_at", messagedAt);
    }
}
