package app.chat.settings;

/** The chats' settings; the stored values are in ChatPreferences. */
public final class ChatSettings {
    private static ChatSettings instance;

    private ChatSettings() {
    }

    public static synchronized ChatSettings getInstance() {
        if (instance == null) {
            instance = new ChatSettings();
        }
        return instance;
    }
}
