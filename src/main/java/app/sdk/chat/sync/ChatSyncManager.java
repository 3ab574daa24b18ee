package app.sdk.chat.sync;

import com.instabug.chat.model.ChatMessage;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.RequestParameter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.chat.cache.ReadReceiptCache;
import app.chat.data.ReadReceipt;
import app.media2.CoreUtils;
import app.sdk.chat.cache.ChatCache;
import app.sdk.core.network.request.Request2;

/**
 * Sends the chats' unsent messages to the SDK's server (POST /chats/{id}/messages), then lists the
 * chats again. A message the server doesn't take stays pending and goes with the next sync. The read
 * receipts kept (a notification replied to) go too (POST /chats/{id}/read).
 */
public final class ChatSyncManager {
    private static ChatSyncManager instance;
    private final NetworkManager networkManager = new NetworkManager();

    /** Receives a chat's messages as the server lists them, or null when they couldn't be had. */
    public interface MessagesCallback {
        void onMessages(List<ChatMessage> messages);
    }

    private ChatSyncManager() {
    }

    public static synchronized ChatSyncManager getInstance() {
        if (instance == null) {
            instance = new ChatSyncManager();
        }
        return instance;
    }

    /** Sends each pending message and read receipt in turn, on the caller's thread; then asks for the chats. */
    public synchronized void sync() {
        for (final ChatMessage message : ChatCache.getPendingMessages()) {
            Request2.Builder builder = new Request2.Builder();
            builder.endpoint = "/chats/" + message.chatId + "/messages";
            builder.method = "POST";
            builder.addParameter(new RequestParameter("body", message.body));
            builder.addParameter(new RequestParameter("messaged_at", message.messagedAt));
            networkManager.doRequestOnSameThread(1, new Request2(builder), new Request2.RequestCallback<RequestResponse, Throwable>() {
                @Override
                public void onSuccess(RequestResponse response) {
                    ChatCache.removePendingMessage(message);
                }

                @Override
                public void onError(Throwable error) {
                    CoreUtils.logErrorWithThrowable("IBG-Chats", "couldn't send a message, it stays pending", error);
                }
            });
        }
        for (final ReadReceipt receipt : ReadReceiptCache.getInstance().getReceipts()) {
            Request2.Builder builder = new Request2.Builder();
            builder.endpoint = "/chats/" + receipt.chatId + "/read";
            builder.method = "POST";
            builder.addParameter(new RequestParameter("message_id", receipt.messageId));
            builder.addParameter(new RequestParameter("read_at", receipt.readAt));
            networkManager.doRequestOnSameThread(1, new Request2(builder), new Request2.RequestCallback<RequestResponse, Throwable>() {
                @Override
                public void onSuccess(RequestResponse response) {
                    ReadReceiptCache.getInstance().remove(receipt);
                }

                @Override
                public void onError(Throwable error) {
                    CoreUtils.logErrorWithThrowable("IBG-Chats", "couldn't send a read receipt, it stays kept", error);
                }
            });
        }
        ChatCache.sync(null);
    }

    /** Asks the server for the chat's messages (GET /chats/{id}/messages); the callback runs on the network thread. */
    public void getMessages(String chatId, final MessagesCallback callback) {
        Request2.Builder builder = new Request2.Builder();
        builder.endpoint = "/chats/" + chatId + "/messages";
        networkManager.doRequest("CHATS", 1, new Request2(builder), new Request2.RequestCallback<RequestResponse, Throwable>() {
            @Override
            public void onSuccess(RequestResponse response) throws JSONException {
                JSONArray array = new JSONObject(String.valueOf(response.getResponseBody())).getJSONArray("messages");
                List<ChatMessage> messages = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    messages.add(ChatMessage.fromJson(array.getJSONObject(i)));
                }
                callback.onMessages(messages);
            }

            @Override
            public void onError(Throwable error) {
                CoreUtils.logErrorWithThrowable("IBG-Chats", "couldn't get the chat's messages", error);
                callback.onMessages(null);
            }
        });
    }
}
