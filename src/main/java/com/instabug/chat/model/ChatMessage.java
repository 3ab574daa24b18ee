package com.instabug.chat.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.chat.model.ChatAction;
import sdk.app.chat.model.MessageAttachment;

/**
 * One message of a chat: the chat it belongs to, its text, who wrote it and when (in seconds). The
 * team's messages name their sender and may carry action buttons or an attachment at an address;
 * the user's own name none.
 */
public class ChatMessage extends MessageAttachment {
    public String messageId;
    public String chatId;
    public String body;
    public String senderName;
    public String senderAvatarUrl;
    public long messagedAt;
    public MessageType type = MessageType.MESSAGE;
    public boolean fromMe = true;
    public List<ChatAction> actions;
    public String remoteUrl;

    public static ChatMessage fromJson(JSONObject json) throws JSONException {
        ChatMessage message = new ChatMessage();
        message.messageId = json.optString("id", null);
        message.chatId = json.optString("chat_id", null);
        message.body = json.optString("body");
        message.senderName = json.optString("sender_name", null);
        message.senderAvatarUrl = json.optString("sender_avatar_url", null);
        message.messagedAt = json.optLong("messaged_at");
        message.fromMe = message.senderName == null;
        // An attachment (image, audio or video) makes it that kind of row; an unknown kind stays text.
        String attachmentType = json.optString("attachment_type", null);
        for (MessageType type : MessageType.values()) {
            if (type != MessageType.MESSAGE && type.name().equalsIgnoreCase(attachmentType)) {
                message.type = type;
                message.remoteUrl = json.optString("attachment_url", null);
            }
        }
        JSONArray actions = json.optJSONArray("actions");
        if (actions != null) {
            message.actions = new ArrayList<>();
            for (int i = 0; i < actions.length(); i++) {
                ChatAction action = new ChatAction();
                action.title = actions.getJSONObject(i).optString("title");
                action.url = actions.getJSONObject(i).optString("url", null);
                message.actions.add(action);
            }
        }
        return message;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("id", messageId).put("chat_id", chatId).put("body", body).put("sender_name", senderName)
                .put("sender_avatar_url", senderAvatarUrl).put("messaged_at", messagedAt);
    }
}
