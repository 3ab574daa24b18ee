package app.sdk.chat.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.chat.model.Chat;
import com.instabug.chat.model.ChatMessage;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.core.ContextProvider2;
import app.media2.CoreUtils;
import app.sdk.chat.listener.ChatListenerHolder;
import app.sdk.core.network.request.Request2;

/**
 * The user's chats as the SDK's server last listed them (GET /chats), and the messages written but
 * not sent yet. Both are kept on disk too, so a new session starts with them (ChatCacheLoader).
 * A listed chat whose last message is newer than the kept copy's, and unread, brings a new message
 * from the team (a chat not kept before counts too, once some chats are kept).
 */
public final class ChatCache {
    private static final String PREFS = "instabug_chat_cache";
    private static final NetworkManager networkManager = new NetworkManager();
    private static ArrayList<Chat> chats = new ArrayList<>();
    private static ArrayList<ChatMessage> pendingMessages = new ArrayList<>();

    private ChatCache() {
    }

    public static synchronized ArrayList<Chat> getChats() {
        return new ArrayList<>(chats);
    }

    /** Keeps the listed chats; returns the team's messages that arrived since the kept list. */
    static synchronized List<ChatMessage> setChats(ArrayList<Chat> list) {
        List<ChatMessage> arrived = new ArrayList<>();
        if (!chats.isEmpty()) {
            for (Chat chat : list) {
                Chat kept = null;
                for (Chat old : chats) {
                    if (old.id.equals(chat.id)) {
                        kept = old;
                    }
                }
                if (chat.unreadCount > 0 && chat.lastMessage != null && !chat.lastMessage.isEmpty()
                        && (kept == null || chat.lastMessageAt > kept.lastMessageAt)) {
                    ChatMessage message = new ChatMessage();
                    message.messageId = chat.lastMessageId;
                    message.chatId = chat.id;
                    message.body = chat.lastMessage;
                    message.senderName = chat.senderName;
                    message.messagedAt = chat.lastMessageAt;
                    arrived.add(message);
                }
            }
        }
        chats = new ArrayList<>(list);
        save();
        return arrived;
    }

    /** The messages written and not yet sent, oldest first. */
    public static synchronized ArrayList<ChatMessage> getPendingMessages() {
        return new ArrayList<>(pendingMessages);
    }

    public static synchronized void addPendingMessage(ChatMessage message) {
        pendingMessages.add(message);
        save();
    }

    /** The message was sent: it is no longer pending. */
    public static synchronized void removePendingMessage(ChatMessage message) {
        pendingMessages.remove(message);
        save();
    }

    /** Forgets the chats and the unsent messages (the user logged out). */
    public static synchronized void clear() {
        chats = new ArrayList<>();
        pendingMessages = new ArrayList<>();
        save();
    }

    /** Reads back what was kept on disk; chats or messages already in memory are kept. */
    static synchronized void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        try {
            if (chats.isEmpty()) {
                JSONArray array = new JSONArray(prefs.getString("chats", "[]"));
                for (int i = 0; i < array.length(); i++) {
                    chats.add(Chat.fromJson(array.getJSONObject(i)));
                }
            }
            if (pendingMessages.isEmpty()) {
                JSONArray array = new JSONArray(prefs.getString("pending_messages", "[]"));
                for (int i = 0; i < array.length(); i++) {
                    pendingMessages.add(ChatMessage.fromJson(array.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            CoreUtils.logErrorWithThrowable("IBG-Chats", "couldn't load the chats cache", e);
        }
    }

    private static void save() {
        Context context = ContextProvider2.getContext();
        if (context == null) {
            return;
        }
        try {
            JSONArray chatsJson = new JSONArray();
            for (Chat chat : chats) {
                chatsJson.put(chat.toJson());
            }
            JSONArray pendingJson = new JSONArray();
            for (ChatMessage message : pendingMessages) {
                pendingJson.put(message.toJson());
            }
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString("chats", chatsJson.toString())
                    .putString("pending_messages", pendingJson.toString()).apply();
        } catch (JSONException e) {
            CoreUtils.logErrorWithThrowable("IBG-Chats", "couldn't save the chats cache", e);
        }
    }

    /** Asks the server for the chats; done runs (on the network thread) once they are kept, not on an error. */
    public static void sync(final Runnable done) {
        Request2.Builder builder = new Request2.Builder();
        builder.endpoint = "/chats";
        networkManager.doRequest("CHATS", 1, new Request2(builder), new Request2.RequestCallback<RequestResponse, Throwable>() {
            @Override
            public void onSuccess(RequestResponse response) throws JSONException {
                JSONArray array = new JSONObject(String.valueOf(response.getResponseBody())).getJSONArray("chats");
                ArrayList<Chat> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(Chat.fromJson(array.getJSONObject(i)));
                }
                List<ChatMessage> arrived = setChats(list);
                if (!arrived.isEmpty()) {
                    ChatListenerHolder.getInstance().onNewMessages(arrived);
                }
                if (done != null) {
                    done.run();
                }
            }

            @Override
            public void onError(Throwable error) {
                CoreUtils.logErrorWithThrowable("IBG-Chats", "couldn't sync chats", error);
            }
        });
    }
}
