package app.sdk.chat.cache;

import android.content.Context;

/** Reads the chats and the unsent messages kept on disk back into the chats cache (a session started). */
public class ChatCacheLoader implements Runnable {
    private final Context context;

    public ChatCacheLoader(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ChatCache.load(context);
    }
}
