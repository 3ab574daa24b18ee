// Stand-in for the backend's room chat (part of BackendStandIn): each audio room's chat room (the id the join answer
// names, "chat-<room id>") with its Pusher channel and its messages in memory. Reading the chat room tells its
// channel and whether the asker is muted; a message sent is stored, answered with its id, and pushed to the chat
// room's channel as "message.created" through the Pusher stand-in, as the server's Pusher would.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pusher.client.Pusher;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class ChatroomStandIn {
    private static class Message {
        int id;
        String uuid;
        int userId;
        String text;
        String created;
    }

    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<String, Set<Integer>> muted = new HashMap<>();
    private int nextId = 1;

    /** The Pusher channel of a chat room. */
    static String channel(String chatroomId) {
        return "presence-" + chatroomId;
    }

    /**
     * Answers api/v4/chats/{id}, api/v4/chats/{id}/messages (GET, POST); null for any other path.
     * names: each account's id and name.
     */
    JsonObject answer(String method, String path, JsonObject body, int userId, Map<Integer, String> names, String now) {
        String[] parts = path.split("/");
        if (parts.length < 4 || !path.startsWith("api/v4/chats/")) return null;
        String chatroomId = parts[3];
        if (parts.length == 4 && method.equals("GET")) {
            JsonObject attributes = new JsonObject();
            attributes.addProperty("muted", muted.getOrDefault(chatroomId, new HashSet<>()).contains(userId));
            attributes.addProperty("channel", channel(chatroomId));
            JsonObject data = new JsonObject();
            data.addProperty("type", "chatroom");
            data.addProperty("id", chatroomId);
            data.add("attributes", attributes);
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        }
        if (parts.length == 5 && parts[4].equals("messages") && method.equals("GET")) {
            JsonArray data = new JsonArray();
            JsonArray users = new JsonArray();
            Set<Integer> senders = new HashSet<>();
            for (Message message : messages.getOrDefault(chatroomId, new ArrayList<>())) {
                data.add(message(message));
                if (senders.add(message.userId)) users.add(user(message.userId, names));
            }
            JsonObject relationships = new JsonObject();
            relationships.add("users", users);
            JsonArray mutedIds = new JsonArray();
            for (int id : muted.getOrDefault(chatroomId, new HashSet<>())) mutedIds.add(id);
            relationships.add("muted_ids", mutedIds);
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            answer.add("relationships", relationships);
            return answer;
        }
        if (parts.length == 5 && parts[4].equals("messages") && method.equals("POST")) {
            Message message = new Message();
            message.id = nextId++;
            message.uuid = UUID.randomUUID().toString();
            message.userId = userId;
            message.text = body.has("text") ? body.get("text").getAsString() : "";
            message.created = now;
            messages.computeIfAbsent(chatroomId, id -> new ArrayList<>()).add(message);
            JsonObject relationships = new JsonObject();
            relationships.add("user", user(userId, names));
            JsonObject answer = new JsonObject();
            answer.add("data", message(message));
            answer.add("relationships", relationships);
            Pusher.deliver(channel(chatroomId), "message.created", answer.toString());
            return answer;
        }
        return null;
    }

    private static JsonObject message(Message message) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("user_id", message.userId);
        attributes.addProperty("text", message.text);
        attributes.addProperty("created_at", message.created);
        attributes.addProperty("loves_count", 0);
        attributes.addProperty("sent_loves", 0);
        JsonObject data = new JsonObject();
        data.addProperty("type", "message");
        data.addProperty("id", message.id);
        data.addProperty("uuid", message.uuid);
        data.add("attributes", attributes);
        return data;
    }

    private static JsonObject user(int id, Map<Integer, String> names) {
        String name = names.getOrDefault(id, "");
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        user.addProperty("display_name", name);
        user.addProperty("image", "");
        return user;
    }
}
