package app.sdk.chat.cache;

import com.instabug.chat.model.Chat;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.media2.CoreUtils;
import app.sdk.core.network.request.Request2;

/** The user's chats as the SDK's server last listed them (GET /chats). */
public final class ChatCache {
    private static final NetworkManager networkManager = new NetworkManager();
    private static ArrayList<Chat> chats = new ArrayList<>();

    private ChatCache() {
    }

    public static synchronized ArrayList<Chat> getChats() {
        return new ArrayList<>(chats);
    }

    static synchronized void setChats(ArrayList<Chat> list) {
        chats = new ArrayList<>(list);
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
                setChats(list);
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
