package app.chat.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.instabug.chat.ui.ChatActivity;

import app.core.ContextProvider2;
import app.media2.AppInfoReader;

/** The chats' notification helpers: the app's label, the screens a notification opens, the sound setting. */
public final class ShapeTemplates {

    private ShapeTemplates() {
    }

    public static String getAppLabel() {
        Context context = ContextProvider2.getContext();
        return context == null ? "" : new AppInfoReader(context).getAppName();
    }

    /** Opens the chats list straight on this chat's conversation. */
    public static Intent getChatIntent(Context context, String chatId) {
        return ChatActivity.buildIntent(context).putExtra(ChatActivity.EXTRA_CHAT_ID, chatId);
    }

    /** Opens the chats list (the new messages are in several chats). */
    public static Intent getChatsIntent(Context context) {
        return ChatActivity.buildIntent(context);
    }

    /** On unless the chats' settings turned the notifications sound off. */
    public static boolean isNotificationSoundEnabled() {
        SharedPreferences preferences = ChatPreferences.getInstance().preferences;
        return preferences == null || preferences.getBoolean("ibc_notification_sound", true);
    }
}
