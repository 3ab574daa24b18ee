// Stand-in for the app's direct-message backend (part of BackendStandIn, which hands it the requests under
// dm/ once the caller is signed in): conversations, their messages, message requests (a conversation that
// someone else started stays a request until the user approves it or answers in it), muting and deleting,
// all kept in memory and answered in the JSON shapes of app.chat.model and com.selrevel.chat.model.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

class ChatStandIn {

    private static class Conversation {
        String id;
        final Map<Integer, String> users = new LinkedHashMap<>();
        final Set<Integer> approved = new LinkedHashSet<>();
        final Set<Integer> muted = new LinkedHashSet<>();
        final Set<Integer> deletedFor = new LinkedHashSet<>();
        final Set<Integer> readBy = new LinkedHashSet<>();
        final List<JsonObject> messages = new ArrayList<>();
        String created;
        String updated;
    }

    /** The most people a conversation holds. */
    private static final int MAX_MEMBERS = 10;

    private final List<Conversation> conversations = new ArrayList<>();
    /** A user's avatar address (the backend points it at its own media path). */
    java.util.function.IntFunction<String> avatar = id -> "";
    private int messageIds;

    /** Starts (or continues) the conversation between two users with a text message from the first. */
    synchronized String send(int fromId, String fromName, int toId, String toName, String text) {
        Conversation conversation = find(fromId, toId);
        if (conversation == null) conversation = create(fromId, fromName, java.util.Collections.singletonMap(toId, toName));
        addMessage(conversation, fromId, "text_message", text);
        return conversation.id;
    }

    /** Starts (or continues) the conversation between two users with a photo (its served address) from the first. */
    synchronized String sendPhoto(int fromId, String fromName, int toId, String toName, String url) {
        String id = send(fromId, fromName, toId, toName, "");
        Conversation conversation = byId(id);
        JsonObject message = conversation.messages.get(conversation.messages.size() - 1);
        message.addProperty("type", "photo_message");
        JsonObject media = new JsonObject();
        media.addProperty("url", url);
        media.addProperty("thumbnail", url);
        message.getAsJsonObject("attributes").add("media", media);
        return id;
    }

    /** Starts (or continues) the conversation between two users with a voice note (its served address and length). */
    synchronized String sendVoiceNote(int fromId, String fromName, int toId, String toName, String url, double seconds) {
        String id = sendPhoto(fromId, fromName, toId, toName, url);
        Conversation conversation = byId(id);
        JsonObject message = conversation.messages.get(conversation.messages.size() - 1);
        message.addProperty("type", "audio_message");
        message.getAsJsonObject("attributes").getAsJsonObject("media").addProperty("duration", seconds);
        return id;
    }

    /** The media addresses of a conversation's messages that carry a file, oldest first. */
    synchronized List<String> media(String conversationId) {
        List<String> urls = new ArrayList<>();
        Conversation conversation = byId(conversationId);
        if (conversation != null) {
            for (JsonObject message : conversation.messages) {
                JsonObject media = message.getAsJsonObject("attributes").getAsJsonObject("media");
                if (media != null) urls.add(media.get("url").getAsString());
            }
        }
        return urls;
    }

    /** The texts of a conversation's messages, oldest first. */
    synchronized List<String> texts(String conversationId) {
        List<String> texts = new ArrayList<>();
        Conversation conversation = byId(conversationId);
        if (conversation != null) {
            for (JsonObject message : conversation.messages) texts.add(message.getAsJsonObject("attributes").get("text").getAsString());
        }
        return texts;
    }

    /** The messages between two accounts, each as "type text", oldest first. */
    synchronized List<String> between(int a, int b) {
        List<String> messages = new ArrayList<>();
        Conversation conversation = find(a, b);
        if (conversation != null) {
            for (JsonObject message : conversation.messages) {
                messages.add(message.get("type").getAsString() + " " + message.getAsJsonObject("attributes").get("text").getAsString());
            }
        }
        return messages;
    }

    /**
     * The answer to a dm/ request (or the search for people to message) of the signed-in user (id, name),
     * or null when the path is not one of the direct-message calls. names gives the name of every account by id.
     */
    synchronized JsonObject answer(String method, String path, okhttp3.HttpUrl url, JsonObject body, int me, String myName,
            Map<Integer, String> names) {
        String[] parts = path.split("/");
        if (path.equals("dm/conversations")) {
            switch (method) {
                case "GET": return listing(me, "1".equals(url.queryParameter("requests")));
                case "POST":
                    if ("delete".equals(string(body, "_method"))) {
                        for (JsonElement id : body.getAsJsonArray("conversation_ids")) deleteFor(byId(id.getAsString()), me);
                        return new JsonObject();
                    }
                    Map<Integer, String> others = new LinkedHashMap<>();
                    for (JsonElement id : body.getAsJsonArray("user_ids")) {
                        int userId = id.getAsInt();
                        if (userId != me) others.put(userId, names.getOrDefault(userId, ""));
                    }
                    Conversation conversation = others.size() == 1 ? find(me, others.keySet().iterator().next()) : null;
                    if (conversation == null) conversation = create(me, myName, others);
                    conversation.deletedFor.remove(me);
                    // A share from the share screen: the shared content arrives as a message of its type.
                    if (body.has("message_type")) addMessage(conversation, me, string(body, "message_type") + "_message", String.valueOf(number(body, "message_content_id")));
                    return data(item(conversation, me));
                case "PATCH":
                    for (JsonElement id : body.getAsJsonArray("conversation_ids")) {
                        Conversation request = byId(id.getAsString());
                        if (request == null) continue;
                        if (number(body, "approved") == 1) request.approved.add(me);
                        if (number(body, "muted") == 1) request.muted.add(me); else request.muted.remove(me);
                    }
                    return new JsonObject();
                case "DELETE":
                    for (Conversation request : mine(me, true)) deleteFor(request, me);
                    return new JsonObject();
            }
        }
        if (path.equals("dm/share") && method.equals("POST")) {
            // A share from the share sheet's screens: the content goes to each picked person (the conversation
            // with them, started if new) and each picked conversation, as a message of its type whose text is
            // the content id, followed by the message text when one was written.
            List<Conversation> targets = new ArrayList<>();
            for (JsonElement id : body.getAsJsonArray("user_ids")) {
                int userId = id.getAsInt();
                Conversation conversation = find(me, userId);
                if (conversation == null) conversation = create(me, myName, java.util.Collections.singletonMap(userId, names.getOrDefault(userId, "")));
                targets.add(conversation);
            }
            for (JsonElement id : body.getAsJsonArray("conversations_ids")) {
                Conversation conversation = byId(id.getAsString());
                if (conversation != null && conversation.users.containsKey(me) && !targets.contains(conversation)) targets.add(conversation);
            }
            // Nothing picked: nothing is sent, and the backend answers an error.
            if (targets.isEmpty()) return null;
            String text = string(body, "message_text");
            for (Conversation conversation : targets) {
                addMessage(conversation, me, string(body, "message_type") + "_message", String.valueOf(number(body, "message_content_id")));
                if (text != null && !text.isEmpty()) addMessage(conversation, me, "text_message", text);
            }
            return data(item(targets.get(targets.size() - 1), me));
        }
        if (parts.length == 3 && path.startsWith("dm/conversations/")) {
            Conversation conversation = byId(parts[2]);
            if (conversation == null || !conversation.users.containsKey(me)) return null;
            switch (method) {
                case "GET": {
                    JsonObject response = data(item(conversation, me));
                    response.add("relationships", relationships(conversation, me));
                    return response;
                }
                case "PATCH": {
                    String muted = url.queryParameter("muted");
                    if (muted != null) {
                        if (muted.equals("1")) conversation.muted.add(me); else conversation.muted.remove(me);
                        return item(conversation, me);
                    }
                    if (body.has("user_ids")) {
                        for (JsonElement id : body.getAsJsonArray("user_ids")) {
                            int userId = id.getAsInt();
                            if (!conversation.users.containsKey(userId)) conversation.users.put(userId, names.getOrDefault(userId, ""));
                        }
                    }
                    return data(item(conversation, me));
                }
                case "DELETE":
                    if ("1".equals(url.queryParameter("force"))) {
                        conversation.users.remove(me);
                        addMessage(conversation, me, "leave_message", "");
                    } else {
                        deleteFor(conversation, me);
                    }
                    return new JsonObject();
            }
        }
        if (parts.length == 4 && path.startsWith("dm/conversations/") && parts[3].equals("messages")) {
            Conversation conversation = byId(parts[2]);
            if (conversation == null || !conversation.users.containsKey(me)) return null;
            if (method.equals("GET")) {
                conversation.readBy.add(me);
                JsonArray data = new JsonArray();
                for (int i = conversation.messages.size() - 1; i >= 0; i--) data.add(conversation.messages.get(i));
                JsonObject response = new JsonObject();
                response.add("data", data);
                response.add("relationships", relationships(conversation, me));
                response.addProperty("next_page_id", "");
                response.addProperty("previous_page_id", "");
                return response;
            }
            if (method.equals("POST")) {
                // Answering in a request approves it.
                conversation.approved.add(me);
                conversation.deletedFor.clear();
                JsonObject message = addMessage(conversation, me, string(body, "message_type") + "_message", string(body, "message_text"));
                if (body.has("message_file")) {
                    // A photo, video or voice note sent as a form: the message carries where the file is served.
                    JsonObject media = new JsonObject();
                    media.addProperty("url", string(body, "message_file"));
                    media.addProperty("thumbnail", string(body, "message_file"));
                    message.getAsJsonObject("attributes").add("media", media);
                }
                return data(message);
            }
        }
        if (parts.length == 3 && path.startsWith("dm/messages/") && method.equals("DELETE")) {
            for (Conversation conversation : conversations) {
                conversation.messages.removeIf(message -> message.get("id").getAsString().equals(parts[2])
                        && message.getAsJsonObject("attributes").get("user_id").getAsInt() == me);
            }
            return new JsonObject();
        }
        if (path.equals("api/v3/users") && method.equals("GET")) {
            // People to start a conversation with (or to add to the conversation relationship_id): the
            // other accounts whose name holds the search text, and how many more a group may take.
            Conversation group = byId(url.queryParameter("relationship_id") == null ? "" : url.queryParameter("relationship_id"));
            String search = url.queryParameter("search") == null ? "" : url.queryParameter("search").toLowerCase(Locale.ROOT);
            JsonArray data = new JsonArray();
            for (Map.Entry<Integer, String> user : names.entrySet()) {
                if (user.getKey() == me || (group != null && group.users.containsKey(user.getKey()))) continue;
                if (!user.getValue().toLowerCase(Locale.ROOT).contains(search)) continue;
                JsonObject topic = new JsonObject();
                topic.addProperty("id", user.getKey());
                topic.addProperty("name", user.getValue());
                topic.addProperty("display_name", user.getValue());
                topic.addProperty("image", "");
                topic.add("badge", null);
                topic.addProperty("selected", false);
                topic.addProperty("is_following", false);
                data.add(topic);
            }
            JsonObject relationships = new JsonObject();
            relationships.addProperty("invitations_left", MAX_MEMBERS - (group == null ? 1 : group.users.size()));
            JsonObject response = new JsonObject();
            response.add("data", data);
            response.addProperty("next_page_id", "");
            response.addProperty("previous_page_id", "");
            response.add("relationships", relationships);
            return response;
        }
        if (path.equals("dm/broadcasting/presence") && method.equals("GET")) {
            int unread = 0;
            for (Conversation conversation : mine(me, false)) if (unread(conversation, me)) unread++;
            JsonObject attributes = new JsonObject();
            attributes.addProperty("unread_count", unread);
            JsonObject data = new JsonObject();
            data.addProperty("type", "presence");
            data.add("attributes", attributes);
            return data(data);
        }
        return null;
    }

    private Conversation create(int fromId, String fromName, Map<Integer, String> others) {
        Conversation conversation = new Conversation();
        conversation.id = "conv-" + (conversations.size() + 1);
        conversation.users.put(fromId, fromName);
        conversation.users.putAll(others);
        conversation.approved.add(fromId);
        conversation.created = now();
        conversation.updated = conversation.created;
        conversations.add(conversation);
        return conversation;
    }

    private JsonObject addMessage(Conversation conversation, int userId, String type, String text) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("created_at", now());
        attributes.addProperty("user_id", userId);
        attributes.addProperty("text", text);
        attributes.addProperty("status", "sent");
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("id", "msg-" + (++messageIds));
        message.add("attributes", attributes);
        conversation.messages.add(message);
        conversation.updated = attributes.get("created_at").getAsString();
        conversation.readBy.clear();
        conversation.readBy.add(userId);
        conversation.deletedFor.clear();
        return message;
    }

    private void deleteFor(Conversation conversation, int userId) {
        if (conversation != null) conversation.deletedFor.add(userId);
    }

    private Conversation find(int a, int b) {
        for (Conversation conversation : conversations) {
            if (conversation.users.size() == 2 && conversation.users.containsKey(a) && conversation.users.containsKey(b)) return conversation;
        }
        return null;
    }

    private Conversation byId(String id) {
        for (Conversation conversation : conversations) if (conversation.id.equals(id)) return conversation;
        return null;
    }

    /** The user's conversations, newest first: the approved ones, or the requests still waiting. */
    private List<Conversation> mine(int me, boolean requests) {
        List<Conversation> found = new ArrayList<>();
        for (int i = conversations.size() - 1; i >= 0; i--) {
            Conversation conversation = conversations.get(i);
            if (!conversation.users.containsKey(me) || conversation.deletedFor.contains(me)) continue;
            if (conversation.approved.contains(me) != requests) found.add(conversation);
        }
        found.sort((x, y) -> y.updated.compareTo(x.updated));
        return found;
    }

    private JsonObject listing(int me, boolean requests) {
        JsonArray data = new JsonArray();
        JsonArray users = new JsonArray();
        Set<Integer> seen = new LinkedHashSet<>();
        for (Conversation conversation : mine(me, requests)) {
            data.add(item(conversation, me));
            for (Map.Entry<Integer, String> user : conversation.users.entrySet()) {
                if (seen.add(user.getKey())) users.add(chatUser(user.getKey(), user.getValue()));
            }
        }
        JsonObject relationships = new JsonObject();
        relationships.add("users", users);
        int unread = 0;
        for (Conversation conversation : mine(me, false)) if (unread(conversation, me)) unread++;
        JsonObject response = new JsonObject();
        response.add("data", data);
        response.add("relationships", relationships);
        response.addProperty("request_count", mine(me, true).size());
        response.addProperty("unread_count", String.valueOf(unread));
        response.addProperty("next_page_id", "");
        response.addProperty("previous_page_id", "");
        return response;
    }

    private boolean unread(Conversation conversation, int me) {
        return !conversation.messages.isEmpty() && !conversation.readBy.contains(me);
    }

    private JsonObject item(Conversation conversation, int me) {
        List<String> others = new ArrayList<>();
        JsonArray photos = new JsonArray();
        JsonArray ids = new JsonArray();
        // The other members, as the app reads users_ids with photo: more than one is a group (InboxAdapter, ConversationHistoryObserver).
        for (Map.Entry<Integer, String> user : conversation.users.entrySet()) {
            if (user.getKey() != me) {
                ids.add(user.getKey());
                others.add(user.getValue());
                photos.add(avatar.apply(user.getKey()));
            }
        }
        if (photos.size() == 0) photos.add("");
        String title = String.join(", ", others);
        JsonObject last = conversation.messages.isEmpty() ? null : conversation.messages.get(conversation.messages.size() - 1);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("title", title);
        attributes.addProperty("keywords", title);
        attributes.addProperty("text", last == null ? "" : last.getAsJsonObject("attributes").get("text").getAsString());
        attributes.add("photo", photos);
        attributes.add("badge", null);
        attributes.add("users_ids", ids);
        attributes.addProperty("unread", unread(conversation, me));
        attributes.addProperty("pinned", false);
        attributes.addProperty("muted", conversation.muted.contains(me));
        attributes.addProperty("empty", conversation.messages.isEmpty());
        attributes.addProperty("approved", conversation.approved.contains(me));
        // Accepted by the user who asks: one's own conversation is never a request to oneself (the conversation
        // screen shows a request's options, accept among them, in place of the input while it is false).
        attributes.addProperty("accepted", conversation.approved.contains(me));
        attributes.addProperty("created_at", conversation.created);
        attributes.addProperty("updated_at", conversation.updated);
        JsonObject item = new JsonObject();
        item.addProperty("type", others.size() > 1 ? "group_conversation" : "direct_conversation");
        item.addProperty("id", conversation.id);
        item.add("attributes", attributes);
        return item;
    }

    private JsonObject relationships(Conversation conversation, int me) {
        JsonArray users = new JsonArray();
        for (Map.Entry<Integer, String> user : conversation.users.entrySet()) users.add(chatUser(user.getKey(), user.getValue()));
        JsonObject relationships = new JsonObject();
        relationships.addProperty("channel_name", "presence-dm." + conversation.id);
        relationships.add("users", users);
        relationships.add("conversation", item(conversation, me));
        relationships.add("presence", new JsonArray());
        relationships.add("pending_users", new JsonArray());
        relationships.addProperty("invitations_left", 0);
        relationships.add("followed_user_ids", new JsonArray());
        return relationships;
    }

    private static JsonObject chatUser(int id, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        user.addProperty("display_name", name);
        user.add("badge", null);
        user.addProperty("image", "");
        user.add("seen_at", null);
        user.addProperty("following", false);
        return user;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static JsonObject data(JsonObject data) {
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response;
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static int number(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsInt() : 0;
    }
}
