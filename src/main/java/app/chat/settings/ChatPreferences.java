package app.chat.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ContextProvider2;

/**
 * The chats' stored settings ("instabug_chat"): the push notification's icon, whether the in-app
 * notification and the notifications sound. preferences is null until the SDK has a context.
 */
public final class ChatPreferences {
    private static ChatPreferences instance;

    public SharedPreferences preferences;

    private ChatPreferences(Context context) {
        preferences = context == null ? null : context.getSharedPreferences("instabug_chat", Context.MODE_PRIVATE);
    }

    public static synchronized ChatPreferences getInstance() {
        if (instance == null || instance.preferences == null) {
            instance = new ChatPreferences(ContextProvider2.getContext());
        }
        return instance;
    }
}
